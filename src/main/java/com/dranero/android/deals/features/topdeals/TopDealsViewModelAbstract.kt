/*
 * Turns user actions on top-deal cells into cart changes and analytics events. Each cell handler
 * builds a RecommendationComboInfo from the cell's item, marked as a non-combo deal from
 * "TOP_DEALS", with the minimum quantity defaulting to 0 and the combo id to an empty string when
 * the item has none. It then launches a coroutine in viewModelScope on the io dispatcher that
 * calls the cart repository first and the product tracker second, so each event is sent only after
 * its cart call returns. The two action trackers at the end call the tracker directly on the
 * caller's thread.
 */
package com.dranero.android.deals.features.topdeals

import androidx.lifecycle.ViewModel
import com.dranero.android.beesdatasource.datasource.deals.model.RecommendationComboInfo
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.segment.model.EditMethod
import unnamed.AnalyticsEvent
import unnamed.CoroutinesDispatcherProvider
import unnamed.ProductTracker
import unnamed.TrackingEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Subclasses supply the cart repository, tracker and dispatcher provider; the class keeps no
 * mutable state, so handlers can be called in any order.
 */
abstract class TopDealsViewModelAbstract(
    private val cartUseCase: TruckRepository,
    private val segmentExecutor: ProductTracker,
    private val dispatcher: CoroutinesDispatcherProvider
) : ViewModel() {

    fun doOnAddToCart(props: DealCellProps, quantity: Int) {
        val id = props.id
        val position = props.position
        // Built before the launch so the same instance goes to both the repository call and the
        // tracking event.
        val recommendationComboInfo = RecommendationComboInfo(
            minPurchase = props.item.minItemsQty ?: 0,
            from = "TOP_DEALS",
            isCombo = false,
            isDeal = true,
            skuIds = "",
            comboId = props.item.platformId ?: ""
        )
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so a pending insert
        // and its event may never run.
        viewModelScope.launch(dispatcher.io) {
            val cartExists =
                cartUseCase.insertOrUpdateDeal(
                    id = id,
                    quantity = quantity,
                    unifiedPromotion = props.item,
                    position = position,
                    recommendationComboInfo = recommendationComboInfo,
                    page = props.page,
                    pageItemCount = props.pageItemCount,
                )
            // Runs after insertOrUpdateDeal returns, and its result is sent as cartId; if the
            // repository call throws, this event is skipped.
            segmentExecutor.trackProductEvent(
                TrackingEvent.OnProductAddedPropsEvent(
                    props = props,
                    quantity = quantity,
                    recommendationComboInfo = recommendationComboInfo,
                    cartId = cartExists
                ),
                screenName = "Homepage"
            )
        }
    }

    /**
     * Only records that a typed quantity was replaced by an adjusted one, with
     * EditMethod.Adjusted; the cart is not touched here. For example, typing 7 and being adjusted
     * to 6 passes 6, then 7, to the event.
     */
    fun doOnQuantityAdjusted(props: DealCellProps, typedQuantity: Int, adjustedQuantity: Int) {
        viewModelScope.launch(dispatcher.io) {
            val recommendationComboBase = RecommendationComboInfo(
                minPurchase = props.item.minItemsQty ?: 0,
                from = "TOP_DEALS",
                isCombo = false,
                isDeal = true,
                skuIds = "",
                comboId = props.item.platformId ?: ""
            )
            segmentExecutor.trackProductEvent(
                TrackingEvent.OnProductEditedPropsEvent(props, adjustedQuantity, typedQuantity, EditMethod.Adjusted, recommendationComboInfo = recommendationComboBase),
                screenName = "Homepage"
            )
        }
    }

    /**
     * Writes newQuantity through addDeal and then tracks the edit with the new and old values, so
     * going from 2 to 5 stores 5 and reports 5 and 2.
     */
    fun doOnQuantityUpdated(props: DealCellProps, newQuantity: Int, oldQuantity: Int) {
        val id = props.id
        val position = props.position
        val recommendationComboInfo = RecommendationComboInfo(
            minPurchase = props.item.minItemsQty ?: 0,
            from = "TOP_DEALS",
            isCombo = false,
            isDeal = true,
            skuIds = "",
            comboId = props.item.platformId ?: ""
        )
        viewModelScope.launch(dispatcher.io) {
            cartUseCase.addDeal(
                id = id,
                quantity = newQuantity,
                deals = props.item,
                position = position,
                recommendationComboInfo = recommendationComboInfo,
                page = props.page,
                pageItemCount = props.pageItemCount
            )

            val recommendationCombo = RecommendationComboInfo(
                minPurchase = props.item.minItemsQty ?: 0,
                from = "TOP_DEALS",
                isCombo = false,
                isDeal = true,
                skuIds = "",
                comboId = props.item.platformId ?: ""
            )
            segmentExecutor.trackProductEvent(
                TrackingEvent.OnProductEditedPropsEvent(props, newQuantity, oldQuantity, recommendationComboInfo = recommendationCombo),
                screenName = "Homepage"
            )
        }
    }

    /**
     * Removes the deal by id and item; oldQuantity is not sent to the repository and only becomes
     * removedQuantity in the event.
     */
    fun doOnRemoveFromCart(props: DealCellProps, oldQuantity: Int) {
        val id = props.id
        viewModelScope.launch(dispatcher.io) {
            cartUseCase.removeDeal(id, props.item)
            val recommendationComboBase = RecommendationComboInfo(
                minPurchase = props.item.minItemsQty ?: 0,
                from = "TOP_DEALS",
                isCombo = false,
                isDeal = true,
                skuIds = "",
                comboId = props.item.platformId ?: ""
            )
            segmentExecutor.trackProductEvent(
                TrackingEvent.OnProductRemovedPropsEvent(props = props, removedQuantity = oldQuantity, recommendationComboInfo = recommendationComboBase),
                screenName = "Homepage"
            )
        }
    }

    /**
     * Impression tracking only: no repository call is made, so the coroutine does nothing but send
     * the card-viewed event.
     */
    fun doTrackCardViewed(props: DealCellProps) {
        val recommendation = RecommendationComboInfo(
            minPurchase = props.item.minItemsQty ?: 0,
            from = "TOP_DEALS",
            isCombo = false,
            isDeal = true,
            skuIds = "",
            comboId = props.item.platformId ?: ""
        )
        viewModelScope.launch(dispatcher.io) {
            segmentExecutor.trackProductEvent(
                TrackingEvent.OnCardViewedPropsEvent(props = props, recommendationComboInfo = recommendation),
                screenName = "Homepage"
            )
        }
    }

    /**
     * Sent synchronously with the fixed labels "Show All" and "Deals" on the "Homepage" screen.
     */
    fun trackShowAllDeals() {
        segmentExecutor.trackActionEvent(AnalyticsEvent.OnShowMoreButtonPropsEvent("Show All", "Deals"), "Homepage")
    }

    /**
     * The event takes the previous quantity before the new one.
     */
    fun trackQuantityEdited(quantity: Int, prevValue: Int, method: EditMethod) {
        // Runs on the caller's thread, unlike the cell handlers, and touches no cart state.
        segmentExecutor.trackActionEvent(AnalyticsEvent.OnQuantityInteraction(prevValue, quantity, method), "Homepage")
    }

    companion object
}
