/*
 * Stores accounts and a current user through the Koin graph of DataSourceTestRule, then asks
 * PartnerStoreUseCase, built from two Koin dependencies, which accounts the user can return to.
 * The current account's tax id picks the candidates, and its vendor participation's partnerStore
 * separates partner stores from the brewer's own accounts. Accounts go in through accountDao after
 * UserEntityMapper::toEntity; the user goes in through UserDatabaseProvider.
 */
package com.dranero.android.shopexcommons

import android.app.Application
import com.dranero.android.beesdatasource.DataSourceTestRule
import com.dranero.android.beesdatasource.dataprovider.providers.database.database.AppDatabase
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.account.model.Vendor
import com.dranero.android.beesdatasource.datasource.account.model.VendorParticipation
import com.dranero.android.beesdatasource.datasource.user.mapper.UserEntityMapper
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.shopexcommons.partnerstore.PartnerStoreUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The back-to-BEES choice of the action hub: among the user's accounts kept on the device, the
 * brewer's own accounts and the partner stores of the current account's tax id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PartnerStoreUseCaseTest {

    @get:Rule
    val data = DataSourceTestRule()

    /**
     * A null partner makes the account one of the brewer's own.
     */
    private fun account(id: String, taxId: String, partner: String? = null) =
        Account(accountId = id, taxId = taxId, vendor = Vendor(vendorParticipation = VendorParticipation(partnerStore = partner)))

    private fun useCase() = PartnerStoreUseCase(data.koin.get(), data.koin.get())

    @Test
    fun `the first brewer account and the partner stores are those of the current account's tax id`() = runBlocking {
        val partner = account("acc-partner", "20-111", partner = "BRF")
        data.koin.get<AppDatabase>().accountDao().insertList(
            listOf(account("acc-own", "20-111"), partner, account("acc-other", "20-999")).map(UserEntityMapper::toEntity)
        )
        data.koin.get<UserDatabaseProvider>().addUser(User(userID = "user-1", currentAccount = partner))

        // "acc-own" is the only "20-111" account without a partner store.
        assertEquals("acc-own", useCase().getFirstValidAbiAccount()?.accountId)
        assertEquals(listOf("acc-partner"), useCase().getPartnerStore()?.map { it.accountId })
        // The current account's partner store "BRF" matches PartnerStoreName.BRF.
        assertEquals(true, useCase().isPartnerStoreByName(PartnerStoreUseCase.PartnerStoreName.BRF))
    }

    @Test
    fun `with no accounts on the device there is no account to go back to`() = runBlocking {
        // The current account exists only on the user and was never inserted through accountDao.
        data.koin.get<UserDatabaseProvider>().addUser(User(userID = "user-1", currentAccount = account("acc-own", "20-111")))

        assertNull(useCase().getFirstValidAbiAccount())
        // With no stored accounts, both lookups give null rather than an empty list.
        assertNull(useCase().getAbiAccounts())
    }
}
