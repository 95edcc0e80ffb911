/*
 * Tests FilterParametrizationUseCaseImpl, which is rebuilt in @Before from the app resources and a
 * Koin dependency. The facets fixture covers each case once: two brands, no suppliers, a single
 * seller, the in-stock switch off and the promotion switch on. getFilterOptions and
 * getFilterOptionsForFacets pick which configured filters to show, getFilterCount totals the
 * selections, and createFilterProps builds one filter's option list.
 */
package com.dranero.android.shopexcommons

import android.app.Application
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum
import com.dranero.android.shopexcommons.ui.impl.FilterParametrizationUseCaseImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterParametrizationTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module)

    private lateinit var provider: FilterParametrizationUseCaseImpl

    @Before
    fun setUp() {
        provider = FilterParametrizationUseCaseImpl(app.application.resources, app.koin.get())
    }

    private val facets = ShopexFacets(
        brands = ShopexFacetItem(options = listOf("Northbrew", "Hopfield")),
        suppliers = ShopexFacetItem(options = emptyList()),
        vendorDisplayName = ShopexFacetItem(options = listOf("Only seller")),
        inStock = ShopexFacetItem(option = false),
        hasPromotion = ShopexFacetItem(option = true)
    )

    @Test
    fun `configured filters keep their order and show only facets with options`() {
        // The output follows the configuration's order, not the order of the facets.
        val config = FilterOptionsItems(options = listOf("supplier", "brandName", "vendorDisplayName", "inStock", "hasPromotion"))

        val filters = provider.getFilterOptions(facets, config, showingProductsFromAllStores = false)
        // Suppliers have no options; a single seller is not offered outside the main store.
        assertEquals(listOf("Brand"), filters.map { it.translatedName })

        val fromAllStores = provider.getFilterOptions(facets, config, showingProductsFromAllStores = true)
        // When products from all stores are shown, the single seller is offered too.
        assertEquals(listOf("Brand", "Seller"), fromAllStores.map { it.translatedName })

        // Only switches that are on are offered.
        assertEquals(listOf("Promotions"), provider.getFilterOptionsForFacets(facets, config).map { it.translatedName })
    }

    @Test
    fun `the count takes every option and every switch with a value`() {
        // 2 brands + 0 suppliers + 1 seller + the in-stock switch (off but set) + the promotion
        // switch = 5.
        assertEquals(5, provider.getFilterCount(facets))
        assertEquals(0, provider.getFilterCount(ShopexFacets()))
    }

    @Test
    fun `alcohol ranges are ordered by their lower bound and labelled`() {
        // Options are sorted by lower bound: "0.0-0.0" (input index 2), then "4.5-5.0" (index 1),
        // then "40.0-100.0" (index 0). originalIndex keeps each option's position in the input
        // list, and selection is matched by the raw range string.
        val props = provider.createFilterProps(
            FilterEnum.ALCOHOL_PERCENTAGE,
            ShopexFacetItem(options = listOf("40.0-100.0", "4.5-5.0", "0.0-0.0")),
            selectedOptions = listOf("4.5-5.0")
        )!!

        assertEquals(listOf("Non-alcoholic", "4.5% - 5.0%", "40% Or More"), props.options.map { it.optionName })
        assertEquals(listOf(false, true, false), props.options.map { it.isSelected })
        assertEquals(listOf(2, 1, 0), props.options.map { it.originalIndex })
        assertEquals(false, props.isButtonList)
        // A missing facet item gives no props at all.
        assertNull(provider.createFilterProps(FilterEnum.BRAND, null, emptyList()))
    }
}
