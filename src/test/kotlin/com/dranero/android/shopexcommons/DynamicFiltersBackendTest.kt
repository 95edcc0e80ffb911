/*
 * Loads the filters of a search list through the DynamicFilterUseCase that the data-layer and
 * shop-ex Koin modules provide, against the backend SdkKoinRule starts. @Before blocks on
 * app.signIn() so every request runs as a signed-in user. The expected brands, categories and
 * stock switch are whatever that backend's catalogue holds for "6-pack".
 */
package com.dranero.android.shopexcommons

import android.app.Application
import com.dranero.android.beesdatasource.datasource.dynamicFilters.enums.DynamicFiltersEnum
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.shopexcommons.di.ShopexCommonsDI
import kotlinx.coroutines.runBlocking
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
    val app = SdkKoinRule(DataSourceDI.module + ShopexCommonsDI.getAllModules(), withBackend = true)

    @Before
    fun startBackend() {
        runBlocking {
            app.signIn()
        }
    }

    @Test
    fun `a search list offers the brands, categories and stock of what it finds, narrowed by the chosen brand`(): Unit = runBlocking {
        val filters = app.koin.get<DynamicFilterUseCase>()

        // Search term "6-pack", with neither of the two nullable arguments given and the final
        // flag false.
        val offer = filters.getFacets("6-pack", null, null, DynamicFiltersEnum.SEARCH, false)

        assertEquals(listOf("Northbrew", "Hopfield", "Fizz"), offer.brands?.options)
        assertEquals(listOf("beer", "soft-drinks"), offer.productCategory?.options)
        assertEquals(ShopexFacetItem(option = true), offer.inStock)

        // Passing brandName "Hopfield" as a current filter narrows the offered brands to that
        // brand alone.
        val narrowed = filters.getFacets("6-pack", null, ShopexFilters(brandName = "Hopfield"), DynamicFiltersEnum.SEARCH, false)

        assertEquals(listOf("Hopfield"), narrowed.brands?.options)
    }
}
