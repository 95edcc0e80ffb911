/*
 * Runs DynamicFilterViewModel on top of DynamicFilterUseCaseImpl, whose repository is the Offer
 * below, which records each request and throws while down is set. viewModel() builds a view model
 * and gives it the search term "lager", a configuration listing only brandName, and category
 * "cat-1". The tests call loadFacets first, then updateFilterSelection, then applySwitchFilters or
 * discardChanges. The last test calls the use case's addFilter and removeFilter directly.
 */
package com.dranero.android.shopexcommons

import android.app.Application
import com.dranero.android.beesdatasource.datasource.dynamicFilters.domain.models.facets.DynamicFilters
import com.dranero.android.beesdatasource.datasource.dynamicFilters.domain.models.facets.request.DynamicFiltersRequestParameters
import com.dranero.android.beesdatasource.datasource.dynamicFilters.enums.DynamicFiltersEnum
import com.dranero.android.beesdatasource.datasource.dynamicFilters.repository.DynamicFiltersRepository
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.shopexcommons.analytics.FilterTrack
import com.dranero.android.shopexcommons.analytics.SearchProductMapper
import com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.model.DynamicFilterState
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum
import com.dranero.android.shopexcommons.ui.fragments.SwitchEnum
import com.dranero.android.shopexcommons.ui.impl.FilterParametrizationUseCaseImpl
import com.dranero.android.shopexcommons.ui.viewmodels.DynamicFilterViewModel
import com.dranero.android.shopexcommons.usecases.impl.DynamicFilterUseCaseImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DynamicFilterSortProps
import unnamed.Either
import unnamed.OneOf

/**
 * The filter bar whose filters the backend offers: what a list asks for, choosing and applying
 * options, and a failed request retried.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DynamicFilterTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module)

    /** The backend's offer: the brands left for the filters asked with; fails while [down]. */
    private class Offer : DynamicFiltersRepository {
        var down = false
        // Every request, including failed ones, so retries can be counted.
        val asked = mutableListOf<DynamicFiltersRequestParameters>()

        override suspend fun getDynamicFilters(
            parameters: DynamicFiltersRequestParameters,
            screenType: DynamicFiltersEnum?
        ): DynamicFilters {
            asked += parameters
            // The thrown IllegalStateException is what the view model shows as the ERROR state.
            if (down) error("no answer")
            // The same two brands are returned whatever parameters arrive.
            return DynamicFilters(ShopexFacets(brands = ShopexFacetItem(options = listOf("Northbrew", "Hopfield"))))
        }

        override fun isEnabled() = true
    }

    private val offer = Offer()
    /**
     * One use case, and so one Offer, serves every view model in a test and the direct calls in
     * the last test.
     */
    private val useCase = DynamicFilterUseCaseImpl(offer)

    private fun viewModel() = DynamicFilterViewModel(
        useCase,
        FilterParametrizationUseCaseImpl(app.application.resources, app.koin.get()),
        FilterTrack(null, SearchProductMapper(app.koin.get()))
    ).apply { setProps(
        DynamicFilterSortProps(textSearched = "lager", filterFirebaseInfo = FilterOptionsItems(options = listOf("brandName")), categoryId = "cat-1")
    ) }

    @Test
    fun `an option chosen from the offer and applied becomes the list's filter`() {
        val viewModel = viewModel()
        // The state is read right after loadFacets, so these tests rely on the load having
        // finished by the time it returns.
        viewModel.loadFacets()
        assertEquals(DynamicFilterState.SUCCESS, viewModel.dynamicFilterState().value)
        assertEquals("lager", offer.asked.single().term)
        // Only brandName is configured, so the filter bar offers just the brand filter.
        assertEquals(listOf("Brand"), viewModel.filterOptions.map { it.translatedName })

        // Index 1 is the second offered brand, "Hopfield"; hasUpdated stays true until the
        // selection is applied.
        viewModel.updateFilterSelection(OneOf.First(FilterEnum.BRAND), 1, true)
        assertTrue(viewModel.hasUpdated.value)
        viewModel.applySwitchFilters()

        assertEquals("Hopfield", viewModel.facets.brands?.options?.single())
        // One chosen option gives a filter count of 1.
        assertEquals(1, viewModel.filterCount().value)
        assertTrue(viewModel.hasChangesState().value)
        assertFalse(viewModel.hasUpdated.value)
    }

    @Test
    fun `a failed request shows the error and is asked again on retry`() {
        val viewModel = viewModel()
        offer.down = true
        viewModel.loadFacets()
        assertEquals(DynamicFilterState.ERROR, viewModel.dynamicFilterState().value)

        offer.down = false
        viewModel.retryLastRequest()
        assertEquals(DynamicFilterState.SUCCESS, viewModel.dynamicFilterState().value)
        // Two requests: the failed one and the retry.
        assertEquals(2, offer.asked.size)
    }

    @Test
    fun `discarding leaves the applied selection as it was`() {
        val viewModel = viewModel()
        viewModel.loadFacets()
        // Index 0 chooses "Northbrew", but nothing is applied before the discard.
        viewModel.updateFilterSelection(OneOf.First(FilterEnum.BRAND), 0, true)

        viewModel.discardChanges()

        assertFalse(viewModel.hasUpdated.value)
        assertFalse(viewModel.hasAppliedFilters())
        assertNull(viewModel.facets.brands)
    }

    @Test
    fun `removing an option drops every copy of it and an emptied facet, a switch is on or gone`() {
        val brand = Either.Left<FilterEnum, SwitchEnum>(FilterEnum.BRAND)
        // addFilter appends without checking for duplicates, so adding the same brand twice leaves
        // two copies.
        val twice = useCase.addFilter(useCase.addFilter(ShopexFacets(), brand, "Northbrew"), brand, "Northbrew")
        assertEquals(listOf("Northbrew", "Northbrew"), twice.brands?.options)
        // removeFilter drops both copies, and an emptied brand facet becomes null.
        assertNull(useCase.removeFilter(twice, brand, "Northbrew").brands)

        val stock = Either.Right<FilterEnum, SwitchEnum>(SwitchEnum.IN_STOCK)
        // For a switch, the value string is ignored and the switch is set on.
        assertEquals(true, useCase.addFilter(ShopexFacets(), stock, "ignored").inStock?.option)
        // Removing a switch clears it, leaving inStock null.
        assertNull(useCase.removeFilter(ShopexFacets(inStock = ShopexFacetItem(option = true)), stock, "").inStock)
    }
}
