/*
 * Exercises RioRepository and ItemDataMapper against the backend that SdkKoinRule starts with
 * withBackend set, loading only the Rio data modules and the Firebase config provider. Each test
 * signs in as acc-1 first. Reads and writes go through the repository's suspending calls inside
 * runBlocking, and a later getParList shows what an earlier putParItem or putParList stored. One
 * test also turns on multi-contract and signs in with a store, and another feeds the mapper a
 * hand-built response to check its error.
 */
package com.dranero.android.rio

import android.app.Application
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.rio.data.di.RioDataDI
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.tapwiser.di.FirebaseConfigProviderDI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import unnamed.ItemDataMapper
import unnamed.RemoteFeatureFlags
import unnamed.SdkFeatureFlags
import unnamed.ParItem2
import unnamed.ParItemRequest
import unnamed.ParListResponse
import unnamed.ParListRequest
import unnamed.RioRepository

/**
 * The current account's PAR list, kept by the backend stand-in, through the Rio data module.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParListDataTest {

    @get:Rule
    val app = SdkKoinRule(RioDataDI.modules + FirebaseConfigProviderDI.module, withBackend = true, environment = "PROD")

    /**
     * A getter, so the lookup runs on use, after the rule has set up its Koin graph, and not while
     * the test instance is being built.
     */
    private val repository get() = app.koin.get<RioRepository>()

    /**
     * Runs before each test; the multi-contract test signs in a second time with a store.
     */
    @Before
    fun signedIn() = app.signIn("acc-1")

    @Test
    fun `the account's list is priced from the catalogue and carries what the cart holds`() = runBlocking {
        // Three units of cola go into the cart before the read, and they come back as cola's
        // quantity below.
        app.koin.get<CartAlgoSellingService>().insertOrUpdateAlgoSellingProducts(
            AlgoSellingProduct("sku-cola-12", 3, CartAlgoSellingService.AlgoSellingType.REGULAR, null)
        )

        // The !! fails the test if the repository gives no list.
        val list = repository.getParList()!!

        assertEquals(true, list.parEnabled)
        assertEquals(listOf("sku-lager-6", "sku-cola-12", "sku-stout-4"), list.items.map { it.platformId })
        assertEquals(listOf(4, 2, 1), list.items.map { it.parValue })
        assertEquals(listOf(7.5, 6.0, 8.4), list.items.map { it.price })
        // Only cola carries a cart quantity, and the other products read 0.
        assertEquals(listOf(0, 3, 0), list.items.map { it.quantity })
        // inventorySolution is nullable; stout's entry is expected to be present with quantity 0
        // and not absent, which would read as null.
        assertEquals(listOf(120, 200, 0), list.items.map { it.inventorySolution?.quantity })
    }

    @Test
    fun `an added product and a saved list are what the backend gives back`() = runBlocking {
        // The product id is used as the item id too, with a PAR of 5.
        repository.putParItem(ParItemRequest("sku-ipa-6", "sku-ipa-6", 5))
        assertEquals(
            listOf("sku-lager-6" to false, "sku-cola-12" to false, "sku-stout-4" to false, "sku-ipa-6" to true),
            repository.getParList()!!.items.map { it.platformId to it.isNew }
        )

        val list = repository.getParList()!!
        // Sends the four items reversed, with every PAR raised by one and PAR levels off.
        repository.putParList(
            ParListRequest(list.id!!, list.accountId, false, list.items.reversed().map { ParItemRequest(it.id, it.platformId, it.parValue + 1) })
        )

        val saved = repository.getParList()!!
        assertEquals(false, saved.parEnabled)
        // Reversed and raised, the values are ipa 5→6, stout 1→2, cola 2→3 and lager 4→5, so the
        // list comes back in the order it was sent.
        assertEquals(listOf(6, 2, 3, 5), saved.items.map { it.parValue })
    }

    @Test
    fun `with multi-contract on, the list is the current store's`() = runBlocking {
        // Both keys are written at once, with multi-contract enabled for prod; the Task is not
        // awaited.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf(
                "rio_configuration" to """{"prod": {"enabled": true, "endpoints": {"rioBusinessServiceUrl": "rio"}, "configs": {}}}""",
                "multicontract_configuration" to """{"prod":{"enabled":true}}"""
            )
        )
        // Adds a remote flag source over FirebaseRemoteConfig with no country code, so the flags
        // can read the defaults just set.
        app.koin.get<SdkFeatureFlags>().addProvider(
            RemoteFeatureFlags(devModeEnabled = false, environment = "PROD", remoteConfig = FirebaseRemoteConfig.getInstance(), countryCodeProvider = { null })
        )
        // Signs in again as acc-1, now with a store and vendor; the list read afterwards holds
        // only what is added below.
        app.signIn("acc-1", Store("store-own", vendorId = "vendor-1"))

        // A null PAR value is sent, and the list reads it back as 0.
        repository.putParItem(ParItemRequest("sku-water-24", "sku-water-24", null))
        assertEquals(listOf("sku-water-24" to 0), repository.getParList()!!.items.map { it.platformId to it.parValue })

        // Saves a list holding only the water item, at PAR 6 with PAR levels on.
        repository.putParList(ParListRequest("", "acc-1", true, listOf(ParItemRequest("sku-water-24", "sku-water-24", 6))))
        val list = repository.getParList()!!
        assertEquals(true, list.parEnabled)
        assertEquals(listOf(6), list.items.map { it.parValue })
        assertEquals(listOf(300), list.items.map { it.inventorySolution?.quantity })
    }

    @Test
    fun `an item the service sends without its PAR value fails the list, naming the field`() {
        // The JSON has no parValue, so Gson leaves that field null whatever nullability the Kotlin
        // type declares, because Gson does not check it.
        val item = Gson().fromJson("""{"id": "sku-lager-6", "platformId": "sku-lager-6", "title": "Lager", "price": 7.5, "new": false}""", ParItem2::class.java)
        val mapper = app.koin.get<ItemDataMapper>()

        // runCatching turns a throw into a value; if the mapper returns normally, exceptionOrNull
        // gives null and the !! below fails the test.
        val error = runCatching { mapper.toDomain(ParListResponse("par-1", "acc-1", true, listOf(item))) }.exceptionOrNull()

        // Only the fragment of the message that names the field is checked.
        assertTrue(error!!.message!!.contains("- parameter: parValue"))
    }
}
