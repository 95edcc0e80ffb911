/*
 * Checks StoreRepository with the data-source module and a test backend. One test checks that
 * storeChanged announces the store of a newly assigned account, and then a store chosen through
 * UserRepository. The other checks that getStores reads an account's store list and default store
 * from the account service. LiveData values are delivered on the main looper, so awaitStore drains
 * that looper while it polls.
 */
package com.dranero.android.beesdatasource

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.multicontractaccount.repository.MultiContractAccountRepository
import com.dranero.android.beesdatasource.datasource.store.respository.StoreRepository
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    /**
     * Polls up to 100 times, about 2 s given the 20 ms sleeps. Each time it idles the Robolectric
     * main looper so posted LiveData values reach the observer. It returns as soon as the last
     * value matches; otherwise it fails, reporting the last value seen.
     */
    private fun awaitStore(stores: MutableList<String>, expected: String) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (stores.lastOrNull() == expected) return
            Thread.sleep(20)
        }
        assertEquals(expected, stores.lastOrNull())
    }

    @Test
    fun `changing to a partner store of the account is announced`() {
        val stores = mutableListOf<String>()
        app.koin.get<StoreRepository>().storeChanged.observeForever { stores += it }
        runBlocking {
            val users = app.koin.get<UserDatabaseProvider>()
            // The user is stored first with no account and then again with the acc-1 account read
            // from MultiContractAccountRepository. store-own is expected only after that second
            // write.
            users.addUser(User(userID = "user-1"))
            val account = app.koin.get<MultiContractAccountRepository>().getAccount("acc-1", "Shop").first()
            users.addUser(User(userID = "user-1", currentMultiContractAccount = account))
        }
        awaitStore(stores, "store-own")

        runBlocking { app.koin.get<UserRepository>().setCurrentStore("store-partner") }

        awaitStore(stores, "store-partner")
        // Checking the whole list proves that no other store value was announced before or between
        // the two.
        assertEquals(listOf("store-own", "store-partner"), stores)
    }

    @Test
    fun `an account's stores are read from the account service, an unknown account has none`() = runBlocking {
        val stores = app.koin.get<StoreRepository>()

        val info = stores.getStores("acc-1").first()!!
        assertEquals(listOf("store-own", "store-partner"), info.storeList?.map { it.id })
        assertEquals("store-own", info.defaultStore?.id)
        // An account the backend does not know yields a null emission rather than an error.
        assertNull(stores.getStores("acc-unknown").first())
    }
}
