/*
 * Reads vendor relationships through the RelationshipSearchSource in Koin, with the rule started
 * with a backend. Each test first stores a user whose current store, default store and only listed
 * store are the same object with vendor-1. It then takes the first value of the search flow. The
 * store id decides the outcome: "store-own" yields two relationships, and "store-elsewhere" ends
 * in an HTTP 404.
 */
package com.dranero.android.browsedata

import android.app.Application
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import unnamed.RelationshipSearchSource

/**
 * The account's vendor relationships, read through the browse data module (as the app's start
 * loads it, with the base app actions) from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountRelationshipsTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    @Before
    fun startBackend() {
        // Runs before each test, so every search happens with the locale set to Spanish for
        // Argentina.
        app.koin.get<BeesConfigurationRepository>().setLocale(Locale("es", "AR"))
    }

    /**
     * addUser runs inside runBlocking, so this returns only after the user is stored.
     */
    private fun signIn(storeId: String) = runBlocking {
        val store = Store(id = storeId, vendorId = "vendor-1")
        app.koin.get<UserDatabaseProvider>().addUser(
            User(
                userID = "user-1",
                currentMultiContractAccount = MultiContractAccount(
                    "acc-1", "20-111", "Corner shop", storeInfo = StoreInfo(currentStore = store, defaultStore = store, storeList = listOf(store))
                )
            )
        )
    }

    @Test
    fun `the current account's relationships are read from the backend`() = runBlocking {
        signIn("store-own")

        // first() takes only the first emission of the search flow.
        val relationships = app.koin.get<RelationshipSearchSource>().searchRelationships().first()

        // The four lists line up by position. vendor-1 is a CUSTOMER with prices shown, and
        // vendor-2 is PENDING with new contract registration enabled.
        assertEquals(listOf("vendor-1", "vendor-2"), relationships.map { it.id })
        assertEquals(listOf("CUSTOMER", "PENDING"), relationships.map { it.type })
        assertEquals(listOf(true, false), relationships.map { it.showPrices })
        assertEquals(listOf(false, true), relationships.map { it.isNewContractRegistrationEnabled })
    }

    @Test
    fun `a store that is not the account's is refused`() {
        signIn("store-elsewhere")

        // The blocking call sits inside the assertThrows lambda so that the exception escaping
        // runBlocking is caught.
        val error = assertThrows(HttpException::class.java) {
            runBlocking { app.koin.get<RelationshipSearchSource>().searchRelationships().first() }
        }
        // The refusal surfaces as an HttpException carrying status 404.
        assertEquals(404, error.code())
    }
}
