/*
 * Checks that UserRepository reads back the signed-in user, account and store that
 * UserDatabaseProvider stored. Each test stores one User built from fixed account and store
 * values. It then reads through the repository's flows, taking only the first emission of each.
 * The first test also shows that nothing is current before a user is stored; the second changes
 * the current store and reads the result back.
 */
package com.dranero.android.beesdatasource

import android.app.Application
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrentUserTest {

    @get:Rule
    val dataSource = DataSourceTestRule()

    /**
     * The two stores have different vendors, and only ownStore shares vendor-1 with the user's
     * current account.
     */
    private val ownStore = Store(id = "store-own", vendorId = "vendor-1", name = "Own")
    private val partnerStore = Store(id = "store-partner", vendorId = "vendor-2", name = "Partner")

    /**
     * Two account ids make hasMultipleAccounts true. The store list holds both stores, so either
     * one can be chosen by id.
     */
    private val user = User(
        userID = "user-1",
        email = "shop@example.com",
        accountIds = listOf("acc-1", "acc-2"),
        currentAccount = Account(accountId = "acc-1", name = "Corner shop", vendorId = "vendor-1"),
        currentMultiContractAccount = MultiContractAccount(
            accountId = "acc-1",
            taxId = "20-1",
            displayName = "Corner shop",
            storeInfo = StoreInfo(ownStore, ownStore, listOf(ownStore, partnerStore))
        )
    )

    @Test
    fun `the signed-in user and their current account are read back`() = runBlocking {
        val repository = dataSource.koin.get<UserRepository>()
        // Nothing has been stored yet in this test, so the current user reads as null.
        assertNull(repository.getCurrentUser().first())

        dataSource.koin.get<UserDatabaseProvider>().addUser(user)

        assertEquals(user, repository.getCurrentUser().first())
        assertEquals("Corner shop", repository.getCurrentAccount().first()?.name)
        assertEquals("acc-1", repository.getCurrentAccountId())
        assertEquals("vendor-1", repository.getCurrentVendorId())
        val info = repository.getUnifiedAccountInfo().first()!!
        assertEquals(true, info.hasMultipleAccounts)
        assertEquals(true, info.isABIStore)
    }

    @Test
    fun `choosing a store of the account makes it current, an unknown one changes nothing`() = runBlocking {
        dataSource.koin.get<UserDatabaseProvider>().addUser(user)
        val repository = dataSource.koin.get<UserRepository>()

        // An id outside the account's store list leaves ownStore current.
        repository.setCurrentStore("store-unknown")
        assertEquals(ownStore, repository.getCurrentMultiContractAccount().first()?.storeInfo?.currentStore)

        repository.setCurrentStore("store-partner")
        assertEquals(partnerStore, repository.getCurrentMultiContractAccount().first()?.storeInfo?.currentStore)
        // With the partner store current, isAbiStore reports false. The unified info earlier
        // reported an ABI store while ownStore was current.
        assertEquals(false, repository.isAbiStore().first())
    }
}
