/*
 * Runs the account-selection, multi-contract-account, user, contract and authorization
 * repositories from `DataSourceDI` against the backend, each taken from the rule's Koin container.
 * The first test lists user-1's accounts and selects "acc-2" by storing it on the user. It then
 * reads that account back through several repositories, along with its scope and its contract. The
 * others cover an unknown account, contract projection, and the absence of any scope without a
 * stored user. `runBlocking` lets the test bodies call suspend functions and `Flow.first`
 * directly.
 */
package com.dranero.android.beesdatasource

import android.app.Application
import com.dranero.android.beesdatasource.datasource.accountselection.repository.AccountSelectionRepository
import com.dranero.android.beesdatasource.datasource.contract.repository.ContractRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.repository.MultiContractAccountRepository
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.network.authorizationinfo.AuthorizationInfoInterface
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSelectionTest {

    /**
     * Only the data module is loaded, with the backend running.
     */
    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    @Test
    fun `the user's accounts are listed, one is selected and its contracts are read`() = runBlocking {
        // The accounts are listed by user id alone; no user is stored yet at this point.
        val accounts = app.koin.get<AccountSelectionRepository>().getAccounts("user-1")
        assertEquals(listOf("Corner shop", "Corner shop (warehouse)"), accounts.map { it.displayName })
        // The first account's current store is "store-own", the store the recommender tests sign
        // in at.
        assertEquals("store-own", accounts.first().storeInfo?.currentStore?.id)

        val users = app.koin.get<UserDatabaseProvider>()
        // The user is stored first without an account. The second `addUser` with the same id then
        // records "acc-2" as the current account, which is what `getCurrentMultiContractAccount`
        // reads back.
        users.addUser(User(userID = "user-1"))
        // Passing a null nickname stores the account with an empty nickname, as the assertion
        // below shows.
        val selected = app.koin.get<MultiContractAccountRepository>().getAccount("acc-2", null).first()!!
        users.addUser(User(userID = "user-1", currentMultiContractAccount = selected))

        // Only "acc-2" is stored; the accounts that were merely listed above are not saved.
        assertEquals(listOf("acc-2"), app.koin.get<MultiContractAccountRepository>().getAccounts().map { it.accountId })
        val current = app.koin.get<UserRepository>().getCurrentMultiContractAccount().first()
        assertEquals("ENABLED", current?.storeInfo?.getCurrentStoreDetails()?.configurations?.features?.miNegocio)
        assertEquals("", selected.nickname)
        // With a signed-in user holding an account, "orders.write" is available, while the last
        // test shows it is not without a user.
        assertTrue(app.koin.get<AuthorizationInfoInterface>().isScopeAvailable("orders.write"))
        // `single()` fails if the vendor has zero contracts or more than one for this account.
        val contract = app.koin.get<ContractRepository>().getContractsByVendorId("acc-2", "vendor-1").single()
        assertEquals("dc-south", contract.deliveryCenterId)
    }

    @Test
    fun `an account the service does not know is not stored`() = runBlocking {
        val repository = app.koin.get<MultiContractAccountRepository>()

        // An unknown account comes back null, and the empty stored list below shows that nothing
        // was saved for it.
        assertNull(repository.getAccount("acc-unknown", "nick").first())
        assertEquals(emptyList<String>(), repository.getAccounts().map { it.accountId })
    }

    @Test
    fun `contracts are read for the named vendors only, with the projected fields`() = runBlocking {
        val contracts = app.koin.get<ContractRepository>()

        // "acc-1" has no contract with "vendor-2" alone.
        assertEquals(0, contracts.getContractsByVendorId("acc-1", "vendor-2").size)
        // The vendors are passed comma-separated, and so are the fields to return. One contract
        // matches, and `representative`, outside the projection, is null.
        val projected = contracts.getContractsByVendorIdWithProjection("acc-1", "vendor-1,vendor-2", "vendorId,customerAccountId").single()
        assertEquals("cust-1", projected.customerAccountId)
        assertNull(projected.representative)
    }

    @Test
    fun `without a signed-in user no scope is available`() = runBlocking {
        assertFalse(app.koin.get<AuthorizationInfoInterface>().isScopeAvailable("orders.write"))
        assertNull(app.koin.get<AuthorizationInfoInterface>().getAuthorizationInfo())
    }
}
