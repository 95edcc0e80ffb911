/*
 * Supplies the discount-specific settings and actions to the shared TabViewModel base: the deals
 * type, the PROMOTION dynamic filter key, the request page size, the discount sort and filter
 * lists and the flag that decides whether the tab may load. Sort and filter options are looked up
 * in the sort-filter repository's configs on each call, and the discount lists are taken from
 * them. Opening a cell launches a coroutine on the main dispatcher and hands the converted deal,
 * its position and its page details to the listener. Most constructor arguments pass straight to
 * the base class; browseFlags and the dispatcher are kept privately, and the listener is a public
 * property.
 */
package com.dranero.android.deals.features.dealstabs.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.dynamicFilters.enums.DynamicFiltersEnum
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortFilterOptions
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.browsedomain.usecases.GetDealsUseCase
import com.dranero.android.browsedomain.usecases.UpdateOrRemoveFromCartUseCase
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.mappers.DiscountTabPropsMapper
import com.dranero.android.shopexcommons.analytics.FilterTrack
import kotlinx.coroutines.launch
import unnamed.BrowseFlags
import unnamed.DealsCartRepository
import unnamed.CoroutinesDispatcherProvider
import unnamed.CrossDiscountDetailsContract
import unnamed.DynamicFilterUseCase
import unnamed.DealsActions
import unnamed.InternetAvailability
import unnamed.ProductTracker
import unnamed.QuantityAdjuster
import unnamed.DealCartInteractionTracker
import unnamed.toDatasourceDeals

internal class DiscountTabViewModel(
    private val browseFlags: BrowseFlags,
    private val dispatcher: CoroutinesDispatcherProvider,
    val dealsListener: DealsActions,
    sortFilterRepository: SortFilterRepository,
    getDealsUseCase: GetDealsUseCase,
    cartFlowUseCase: DealsCartRepository,
    handleQuantityUseCase: QuantityAdjuster,
    isInternetAvailable: InternetAvailability,
    discountTabsPropsMapper: DiscountTabPropsMapper,
    segmentExecutor: ProductTracker,
    crossDiscountDetailsTrayHandler: CrossDiscountDetailsContract,
    updateOrRemoveFromCartUseCase: UpdateOrRemoveFromCartUseCase,
    trackCartInteraction: DealCartInteractionTracker,
    dynamicFilterUseCase: DynamicFilterUseCase,
    filterTrack: FilterTrack
) : TabViewModel(
    sortFilterRepository,
    segmentExecutor,
    getDealsUseCase,
    cartFlowUseCase,
    updateOrRemoveFromCartUseCase,
    trackCartInteraction,
    handleQuantityUseCase,
    discountTabsPropsMapper,
    isInternetAvailable,
    dispatcher,
    dealsListener,
    crossDiscountDetailsTrayHandler,
    filterTrack,
    dynamicFilterUseCase
) {

    /**
     * Asks the repository for its configs on every call instead of storing them; returns null when
     * those configs carry no sortFilterOptions.
     */
    fun getSortFilterOptions(): SortFilterOptions? {
        return sortFilterRepository.getConfigs().sortFilterOptions
    }

    /**
     * Paired with the PROMOTION dynamic filter key below rather than a key named DISCOUNT.
     */
    override fun getDealsType(): DealsType = DealsType.DISCOUNT

    override val dynamicFiltersEnum: DynamicFiltersEnum
        get() = DynamicFiltersEnum.PROMOTION

    /**
     * A null anywhere in the chain, whether the options, filterOptions or discountList, makes the
     * result null.
     */
    override fun getFilterOptions(): FilterOptionsItems? {
        return getSortFilterOptions()?.filterOptions?.discountList
    }

    /**
     * selectedQuantity is ignored; for example, a first item with maxQuantity 6 caps the quantity
     * at 6 whatever quantity was selected.
     */
    override fun getCartQuantity(item: Deals, selectedQuantity: Int): Int {
        // The cap is the first item's maximum quantity. It falls back to 9999 when there is no
        // first item or no maximum.
        return item.firstItem?.maxQuantity
            ?: 9999
    }

    /**
     * Page size comes from the promotions' page size flag.
     */
    override fun getRequestPageSize(): Int {
        return browseFlags.promotionPageSize
    }

    /**
     * Follows the same null chain as the filter lookup, but through sortOptions.
     */
    override fun getSortOptions(): SortOptionsItems? {
        return getSortFilterOptions()?.sortOptions?.discountList
    }

    override fun openPDP(props: ProductCellProps<Deals>, position: Int) {
        viewModelScope.launch(dispatcher.main) {
            // The coroutine runs on the main dispatcher, so the listener is always called on the
            // main thread even if openPDP is called from elsewhere.
            dealsListener.onRemoveFromCart(
                props.item.toDatasourceDeals(),
                position,
                props.page,
                props.pageItemCount
            )
        }
    }

    override fun onFreeGoodClick(
        promotionId: String,
        dealPrice: String?,
        quantity: Int,
        page: Int,
        pageItemCount: Int
    ) {
    }

    /**
     * Whether this tab may load depends only on the discount promotions flag.
     */
    override fun isReadyToLoad(): Boolean = browseFlags.discountPromotionsEnabled
}
