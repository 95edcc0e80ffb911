package com.dranero.android.shopexcommons

import android.app.Application
import backend.BackendStandIn
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.dynamicFilters.enums.DynamicFiltersEnum
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.network.NetworkSettings
import com.dranero.android.shopexcommons.di.ShopexCommonsDI
import com.dranero.android.tapwiser.startup.manager.FirebaseRemoteConfigManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DynamicFilterUseCase

/**
 * The filter bar of a product list as the app's start joins it (the data layer and the shop-ex
 * module): the filters the catalogue search offers for the list, from the backend on loopback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DynamicFiltersBackendTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + ShopexCommonsDI.getAllModules())

    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start()
        NetworkSettings.baseUrl = backend.baseUrl
        FirebaseRemoteConfigManager(app.koin.get())
        runBlocking {
            app.koin.get<UserDatabaseProvider>().addUser(
                User(
                    userID = "user-1",
                    currentAccount = Account(accountId = "acc-1", vendorId = "vendor-1"),
                    currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop")
                )
            )
        }
    }

    @After
    fun stopBackend() {
        backend.close()
    }

    @Test
    fun `a search list offers the brands, categories and stock of what it finds, narrowed by the chosen brand`(): Unit = runBlocking {
        val filters = app.koin.get<DynamicFilterUseCase>()

        val offer = filters.getFacets("6-pack", null, null, DynamicFiltersEnum.SEARCH, false)

        assertEquals(listOf("Northbrew", "Hopfield", "Fizz"), offer.brands?.options)
        assertEquals(listOf("beer", "soft-drinks"), offer.productCategory?.options)
        assertEquals(ShopexFacetItem(option = true), offer.inStock)

        val narrowed = filters.getFacets("6-pack", null, ShopexFilters(brandName = "Hopfield"), DynamicFiltersEnum.SEARCH, false)

        assertEquals(listOf("Hopfield"), narrowed.brands?.options)
    }
}
