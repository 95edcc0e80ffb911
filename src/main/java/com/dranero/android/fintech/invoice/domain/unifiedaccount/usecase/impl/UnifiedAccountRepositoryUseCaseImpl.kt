/*
 * Builds a UnifiedAccount for the signed-in user from whichever account model the configuration
 * selects. getAccount reads the multi-contract flag, takes the first value from the matching
 * UserRepository flow, and maps it with one of two private extensions. Both mappers accept null
 * and turn missing fields into empty strings or an empty list instead of failing.
 */
package com.dranero.android.fintech.invoice.domain.unifiedaccount.usecase.impl

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceConfigurationRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.fintech.invoice.domain.unifiedaccount.model.UnifiedAccount
import kotlinx.coroutines.flow.first
import unnamed.UnifiedAccountProvider

class UnifiedAccountRepositoryUseCaseImpl(
    private val userRepository: UserRepository,
    private val firebaseRepository: InvoiceConfigurationRepository
) : UnifiedAccountProvider {

    /**
     * A single account has no current store, so vendorId stays null. Its one vendor id, if
     * present, becomes a one-element vendorList.
     */
    private fun Account?.fromAccount() = UnifiedAccount(
        accountId = this?.accountId.orEmpty(),
        vendorId = null,
        displayName = this?.name.orEmpty(),
        customerAccountId = this?.customerAccountId.orEmpty(),
        vendorList = this?.vendorId?.let {
            listOf(it)
        }.orEmpty()
    )

    /**
     * vendorList keeps only non-null store vendor ids, so stores with ids ["a", null, "b"] give
     * ["a", "b"]. customerAccountId is always empty here.
     */
    private fun MultiContractAccount?.fromMultiContractAccount() =
        UnifiedAccount(
            accountId = this?.accountId.orEmpty(),
            vendorId = this?.storeInfo?.currentStore?.vendorId,
            displayName = this?.displayName.orEmpty(),
            customerAccountId = "",
            vendorList = this?.storeInfo?.storeList?.mapNotNull {
                it.vendorId
            }.orEmpty()
        )

    /**
     * first() suspends until the flow emits once and then stops collecting. The flag is read again
     * on every call.
     */
    override suspend fun getAccount(): UnifiedAccount {
        return if (firebaseRepository.getConfigs().isMultiContractEnabled) {
            userRepository.getCurrentMultiContractAccount().first().fromMultiContractAccount()
        } else {
            userRepository.getCurrentAccount().first().fromAccount()
        }
    }
}
