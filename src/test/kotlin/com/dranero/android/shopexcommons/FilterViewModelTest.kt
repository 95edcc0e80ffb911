/*
 * Tests FilterViewModel, built fresh for each test. pendingFacets are edited directly, and
 * updateFilterText then copies them into appliedFacets, derives the request filters in
 * currentFilters, and formats the count into the given pattern. setSortBy clears every facet.
 * getFilterEnumTriples builds filter titles from the configured keys, or from a string resource
 * when there is no configuration.
 */
package com.dranero.android.shopexcommons

import android.app.Application
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.shopexcommons.analytics.FilterTrack
import com.dranero.android.shopexcommons.analytics.SearchProductMapper
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterViewModelTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module)

    private lateinit var viewModel: FilterViewModel

    @Before
    fun setUp() {
        viewModel = FilterViewModel(FilterTrack(null, SearchProductMapper(app.koin.get())), app.koin.get())
    }

    @Test
    fun `chosen facets become the request filters and the count in the filter text`() {
        // Starts from empty pending facets so only the edits below count.
        viewModel.resetFilters()
        viewModel.pendingFacets.brands = ShopexFacetItem(options = listOf("Northbrew", "Hopfield"))
        viewModel.pendingFacets.inStock = ShopexFacetItem(option = true)

        viewModel.updateFilterText("%d filters")

        // 2 brands + 1 switch on = 3, formatted into "%d filters".
        assertEquals("3 filters", viewModel.formattedFilterText)
        // Chosen brand options are joined with ";" into one request value.
        assertEquals("Northbrew;Hopfield", viewModel.currentFilters?.brandName)
        assertEquals(true, viewModel.currentFilters?.inStock)
        assertEquals(viewModel.pendingFacets, viewModel.appliedFacets)
    }

    @Test
    fun `a switch that is off selects nothing`() {
        viewModel.resetFilters()
        viewModel.pendingFacets.hasPromotion = ShopexFacetItem(option = false)

        viewModel.updateFilterText("%d filters")

        // A switch that is off counts as no pending selection, so no text or request filters are
        // produced.
        assertFalse(viewModel.hasPendingFacets())
        assertNull(viewModel.formattedFilterText)
        assertNull(viewModel.currentFilters)
    }

    @Test
    fun `another sort drops the chosen facets`() {
        viewModel.appliedFacets = ShopexFacets(brands = ShopexFacetItem(options = listOf("Northbrew")))

        // Changing the sort marks the filters as changed and empties the pending facets, the
        // applied facets and the request filters.
        viewModel.setSortBy(ShopexSortBy.PRICE_ASC)

        assertTrue(viewModel.filtersChanged)
        assertEquals(ShopexFacets(), viewModel.appliedFacets)
        assertEquals(ShopexFacets(), viewModel.pendingFacets)
        assertNull(viewModel.currentFilters)
    }

    @Test
    fun `filter titles follow the configured order, or the string array without configuration`() {
        val resources = app.application.resources
        val fallback = viewModel.getFilterEnumTriples(resources)
        assertEquals("Brand", fallback.first().second)
        // Without a configuration, all 10 titles come from the string array, with "Brand" first.
        assertEquals(10, fallback.size)

        viewModel.filterOptionsItems =
            FilterOptionsItems(
                options = listOf("supplier", "unknown", "brandName")
            )
        // The unrecognised "unknown" key is dropped, and the configured order of the others is
        // kept.
        assertEquals(listOf("Supplier", "Brand"), viewModel.getFilterEnumTriples(resources).map { it.second })
    }
}
