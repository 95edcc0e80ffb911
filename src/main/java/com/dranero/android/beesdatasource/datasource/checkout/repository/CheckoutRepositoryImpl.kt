package com.dranero.android.beesdatasource.datasource.checkout.repository

import com.dranero.android.beesdatasource.datasource.checkout.model.CheckoutAccount
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.first

/**
 * The signed-in user's current account, as the user store keeps it. No account's payment or
 * purchase-order rules are known on the device, so both read as not applying.
 */
class CheckoutRepositoryImpl(
    private val userRepository: UserRepository
) : CheckoutRepository {
    override suspend fun getCheckoutAccount(): CheckoutAccount {
        val user = checkNotNull(userRepository.getCurrentUser().first()) { "No signed-in user" }
        val account = checkNotNull(userRepository.getCurrentMultiContractAccount().first()) { "No current account" }
        return CheckoutAccount(
            userId = user.userID,
            accountId = account.accountId,
            accountName = account.displayName,
            partnerStore = userRepository.getCurrentVendorId().orEmpty()
        )
    }
}
