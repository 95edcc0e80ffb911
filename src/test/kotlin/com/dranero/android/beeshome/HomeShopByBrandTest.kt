/*
 * Tests the home's shop-by-brand section on a Koin graph from the data source, collections and
 * shop-by-brand modules, plus a flags object and a recording navigator. Setup makes Segment ready
 * and starts an Optimizely manager from a datafile built in this test. It then adds that manager
 * as a feature-flag provider and stores the signed-in user with one store. The view model reads
 * the experiment's variation and its brands variable, gives each brand the current store's id, and
 * sends brand and category opens to the navigator. The navigator records each call with its method
 * name.
 */
package com.dranero.android.beeshome

import android.app.Application
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beeshome.features.collections.di.CollectionsDI
import com.dranero.android.beeshome.features.shopbybrand.di.ShopByBrandDI
import com.dranero.android.beeshome.features.shopbybrand.viewmodel.ShopByBrandViewModel
import com.dranero.android.sdk.SdkKoinRule
import com.google.gson.Gson
import com.optimizely.ab.android.sdk.OptimizelyManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.BrowseFlags
import unnamed.CategoryNavigator
import unnamed.OptimizelyFeatureFlagClient
import unnamed.SdkFeatureFlags
import java.lang.reflect.Proxy

/**
 * The home's shop-by-brand section: its module as the app's start loads it, over the experiment
 * client that the feature flags hold (Optimizely, here with a datafile that puts every user in the
 * experiment's "variant_d" with two brands), for the signed-in user's current store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeShopByBrandTest {

    /**
     * This is a Koin single that the module reads when loading. The second test turns the
     * experiment off before the view model is resolved.
     */
    private val flags = BrowseFlags(shopByBrandExptEnabled = true)
    /**
     * Every navigator method is recorded with its name and arguments, so the test can tell
     * openBrand from the category open.
     */
    private val opened = mutableListOf<Pair<String, List<Any?>>>()
    private val navigator = Proxy.newProxyInstance(
        CategoryNavigator::class.java.classLoader, arrayOf(CategoryNavigator::class.java)
    ) { _, method, args ->
        opened += method.name to args.toList()
        null
    } as CategoryNavigator

    @get:Rule
    val app = SdkKoinRule(
        DataSourceDI.module + CollectionsDI.module + ShopByBrandDI.module + module {
            single { flags }
            single { navigator }
        }
    )

    private val store = Store(id = "store-own", vendorId = "vendor-1", name = "Own")

    @Before
    fun start() = runBlocking {
        app.segmentReady()
        // The event handler does nothing, so decisions made in the test send no events.
        val manager = OptimizelyManager.builder().withSDKKey("shop-by-brand").withEventHandler { }
            .build(app.application)
        // The datafile string goes straight to initialize, so the variation decision comes from
        // it.
        manager.initialize(app.application, datafile(), false, false)
        // Adding the client to the shared SdkFeatureFlags is how the section's flag lookup reaches
        // this experiment. It is added after initialize, so the client it wraps has already
        // started.
        app.koin.get<SdkFeatureFlags>().addProvider(OptimizelyFeatureFlagClient(manager, null))
        app.koin.get<UserDatabaseProvider>().addUser(
            User(
                userID = "user-1",
                accountIds = listOf("acc-1"),
                currentAccount = Account(accountId = "acc-1", vendorId = "vendor-1"),
                currentMultiContractAccount = MultiContractAccount(
                    accountId = "acc-1", taxId = "20-1", displayName = "Corner shop",
                    storeInfo = StoreInfo(store, store, listOf(store))
                )
            )
        )
    }

    private fun loaded(): ShopByBrandViewModel {
        val viewModel = app.koin.get<ShopByBrandViewModel>()
        awaitLoaded(viewModel.loading)
        return viewModel
    }

    @Test
    fun `the section lists the experiment's brands for the current store, and a tap opens the brand`() {
        val viewModel = loaded()

        val state = viewModel.getBrands().value
        assertEquals(listOf("Northbrew", "Hopfield"), state.brands.map { it.name })
        // Each brand carries the current store's id, store-own, which the datafile does not
        // contain.
        assertEquals(listOf("store-own", "store-own"), state.brands.map { it.storeId })
        assertEquals("variant_d", state.optimizelyVariation)

        // The second argument is the tapped position. openBrand receives the brand name, its
        // supplierId from the datafile, the store id and the screen name.
        viewModel.onBrandClick(state.brands[1], 1)
        assertEquals("openBrand" to listOf("Hopfield", "supplier-2", "store-own", "Homepage-ShopByBrand"), opened.single())

        // Opens the whole category with the datafile's categoryId and categoryName, the store, a
        // label and the screen name. This is the last navigator call recorded.
        viewModel.openShopByBrand()
        assertEquals(listOf("beer", "Beer", "store-own", "shop by brand", "Homepage-ShopByBrand"), opened.last().second)
    }

    @Test
    fun `with the experiment off in the remote config the section shows no brands`() {
        // Changed before loaded() resolves the view model, so the experiment is never read and the
        // brand list stays empty.
        flags.shopByBrandExptEnabled = false

        assertTrue(loaded().getBrands().value.brands.isEmpty())
    }

    /** A datafile with the shop-by-brand flag: every user in "variant_d", its brands as the variable. */
    private fun datafile(): String {
        // The variable's value is JSON text: an object with the category id, the category name and
        // the two brands. Gson serializes it so it can sit in the datafile as a string.
        val brands = Gson().toJson(
            mapOf(
                "categoryId" to "beer", "categoryName" to "Beer",
                "brands" to listOf(
                    mapOf("name" to "Northbrew", "imageUrl" to "northbrew.png", "supplierId" to "supplier-1", "manufacturerId" to "m-1"),
                    mapOf("name" to "Hopfield", "imageUrl" to "hopfield.png", "supplierId" to "supplier-2", "manufacturerId" to "m-2")
                )
            )
        )
        // Builds a datafile for the flag in which every user gets the named variation, with the
        // brands variable set to the JSON above.
        return optimizelyDatafile("shop_by_brand", "variant_d", "brands" to brands)
    }
}
