/*
 * Clears local cart, user, account, checkout state and multi-contract account data, plus the
 * access-management cache, in one suspending call. Each store is cleared through its own
 * repository or provider.
 */
package com.dranero.android.beesdatasource.datasource.logout.repository

import com.dranero.android.beesdatasource.datasource.account.provider.AccountDatabaseProvider
import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.repository.AccountAccessManagementRepository
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutStateRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.repository.MultiContractAccountRepository
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider

/**
 * All six dependencies come from LogoutDataSourceDI, matched by type in this constructor order.
 */
class LogoutRepositoryImpl(
    private val userDatabaseProvider: UserDatabaseProvider,
    private val accountDataProvider: AccountDatabaseProvider,
    private val cartRepository: CartRepository,
    private val checkoutStateRepository: CheckoutStateRepository,
    private val multiContractAccountRepository: MultiContractAccountRepository,
    private val accountAccessManagementRepository: AccountAccessManagementRepository
) : LogoutRepository {
    /**
     * The steps run one after another in this fixed order. Nothing is caught, so if one call
     * throws, the stores after it keep their data.
     */
    override suspend fun cleanDataBase() {
        cartRepository.deleteAll()
        userDatabaseProvider.removeUsers()
        accountDataProvider.removeAccounts()
        checkoutStateRepository.clearAllData()
        multiContractAccountRepository.removeAccounts()
        accountAccessManagementRepository.clearCache()
    }
}
