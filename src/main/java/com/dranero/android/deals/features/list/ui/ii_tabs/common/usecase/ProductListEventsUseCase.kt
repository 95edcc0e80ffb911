/*
 * Sends three analytics events for the deal cells currently listed, all on the io dispatcher: a
 * menu interaction under "Promotions" tagged with the deal type, a product-list-viewed event, and
 * an out-of-stock screen event. The cart copy is read once and shared by the last two events, so
 * both use the same snapshot. If no cells are listed, no event is sent at all.
 */
package com.dranero.android.deals.features.list.ui.ii_tabs.common.usecase

import com.dranero.android.beesdatasource.datasource.common.PaginationInfo
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.segment.model.OutOfStockMethod
import com.dranero.android.deals.segment.model.QuantityType
import kotlinx.coroutines.withContext
import unnamed.AnalyticsEvent
import unnamed.CoroutinesDispatcherProvider
import unnamed.OutOfStockEvent
import unnamed.ProductTracker
import unnamed.TrackingEvent
import unnamed.toPageInfo

class ProductListEventsUseCase(private val cartRepository: TruckRepository,
                               private val segmentExecutor: ProductTracker,
                               private val dealsDispatcher: CoroutinesDispatcherProvider) {
    suspend operator fun invoke(currentItemsListed: List<DealCellProps>,
                                currentPage: Int,
                                dealType: DealType,
                                paginationInfo: PaginationInfo?,
                                filterCategoryApplied: HashMap<String, Any>) {
        // An empty list skips every event, including the menu interaction.
        if (currentItemsListed.isNotEmpty()) {
            withContext(dealsDispatcher.io) {
                val deals = currentItemsListed.map { dealCellProps -> dealCellProps.item }
                val cart = cartRepository.getCartCopy()
                segmentExecutor.trackActionEvent(
                    AnalyticsEvent.OnMenuInteractionEvent(
                        menuCategory = "Promotions",
                        menuSubcategory = dealType,
                    ))

                // Gets the listed cells, the cart snapshot, the page info and the applied filters,
                // with quantities counted as cases.
                segmentExecutor.trackProductEvent(
                    event = TrackingEvent.OnProductListViewedPropsEvent(
                        currentItemsListed,
                        cart,
                        paginationInfo?.copy(currentPage, currentItemsListed.size)?.toPageInfo(),
                        filterCategoryApplied,
                        QuantityType.Cases
                    ),
                    "Deals"
                )
                // Gets the bare items taken from the cells, not the cell props.
                segmentExecutor.trackPromotionEvent(
                    OutOfStockEvent.OnOutOfStockEvent(
                        type = OutOfStockMethod.Screen, quantities = cart
                    ),
                    deals
                )
            }
        }
    }
}
