/*
 * Shows cross-sell and up-sell recommendations on top of the shared recommendation base. Single
 * and bulk adds both go to the view model's product-cell use case with the list card location. A
 * bulk add first updates cart parameters on the items, keeps only those the filter returns, logs
 * one add-all analytics event, then adds each item. The toolbar is shown from start to stop, and
 * the screen navigates back whenever observed data is not a valid recommendation.
 */
package com.dranero.android.beerrecommender.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dranero.android.beerrecommender.analytics.SegmentTracking
import com.dranero.android.beerrecommender.core.PerformanceTrace
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.extensions.convertToCustomEvent
import com.dranero.android.beerrecommender.extensions.filterAddedItems
import com.dranero.android.beerrecommender.extensions.isValidRecommendation
import com.dranero.android.beerrecommender.extensions.updateItemsParametersAddedToCart
import com.dranero.android.beesdsm.components.toolbar.getBeesToolbar
import unnamed.hideToolbar
import unnamed.showToolbar

class RecommendationPopupFragment : RecommendationBaseFragment() {

    companion object {
        fun newInstance(): Fragment {
            return RecommendationPopupFragment()
        }
    }

    /**
     * If viewModel or its use case is null, the add is silently skipped.
     */
    private fun addItem(model: ASItemModel) {
        viewModel?.productCellControlUseCase?.addItemToTruck(
            asItemModel = model,
            cardLocation = CardLocation.LIST
        )
    }

    override fun addAllClick() {
        // Runs before filterAddedItems, so the filter works on the updated items.
        recommendationItems.updateItemsParametersAddedToCart()
        val items = recommendationItems.filterAddedItems()
        analyticsHandler.trackAddAllProducts(SegmentTracking.logAddAllRecommendation(
            cardLocation = CardLocation.LIST,
            items = items,
            buttonLabel = ""
        ))
        // Items are added only after the event is logged, with one addItem call per filtered item.
        items.forEach { addItem(it) }
    }

    override fun getRecommenderType(): ASUseCaseEnum = ASUseCaseEnum.CROSS_SELL_UP_SELL

    override fun onAddClick(recommendationItem: ASItemModel) {
        addItem(recommendationItem)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both traces are sent before the base view is created, each tagged with
        // CROSS_SELL_UP_SELL.
        PerformanceTrace.sendCustomInteraction(getRecommenderType())
        PerformanceTrace.sendCustomEvent("AlgoSelling", getRecommenderType().convertToCustomEvent("Initialize"))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        getBeesToolbar()?.showToolbar()
    }

    override fun onStop() {
        super.onStop()
        getBeesToolbar()?.hideToolbar()
    }

    /**
     * Left empty: this popup sets no filter facets.
     */
    override fun setFilterFacets(productCount: Int) {
    }

    /**
     * Left empty: this popup sets no toolbar name.
     */
    override fun setUpToolbarName() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel?.data?.observe(viewLifecycleOwner) {
            if (it.isValidRecommendation().not()) {
                actionsRecommenderListener.navigateBack()
            }
        }
    }
}
