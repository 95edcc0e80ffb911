/*
 * Supplies the combo-specific settings and actions to the shared TabViewModel base: the deals
 * type, the dynamic filter key, the request page size, the sort and filter option lists and the
 * flag that decides whether the tab may load. Sort and filter options are looked up in the
 * sort-filter repository's configs on each call, and the combo lists are taken from them. Opening
 * a cell launches a coroutine on the main dispatcher and routes the deal to one of two handlers
 * based on its type string. Most constructor arguments pass straight to the base class; only
 * browseFlags, the unified promotion use case, the listener and the dispatcher are kept as
 * properties here.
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
import com.dranero.android.shopexcommons.analytics.FilterTrack
import kotlinx.coroutines.launch
import unnamed.BrowseFlags
import unnamed.DealsCartRepository
import unnamed.ComboTabPropsMapper
import unnamed.CoroutinesDispatcherProvider
import unnamed.CrossDiscountDetailsContract
import unnamed.DynamicFilterUseCase
import unnamed.DealsActions
import unnamed.DealsUseCaseOne
import unnamed.InternetAvailability
import unnamed.ProductTracker
import unnamed.QuantityAdjuster
import unnamed.DealCartInteractionTracker
import unnamed.toDatasourceDeals

internal class ComboTabViewModel(
    private val browseFlags: BrowseFlags,
    private val openUnifiedPromotionUseCase: DealsUseCaseOne,
    private val dealsListener: DealsActions,
    private val dispatcher: CoroutinesDispatcherProvider,
    sortFilterRepository: SortFilterRepository,
    getDealsUseCase: GetDealsUseCase,
    cartFlowUseCase: DealsCartRepository,
    handleQuantityUseCase: QuantityAdjuster,
    isInternetAvailable: InternetAvailability,
    comboTabPropsMapper: ComboTabPropsMapper,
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
    comboTabPropsMapper,
    isInternetAvailable,
    dispatcher,
    dealsListener,
    crossDiscountDetailsTrayHandler,
    filterTrack,
    dynamicFilterUseCase
) {

    /**
     * Asks the repository for its configs on every call instead of storing them, so the sort and
     * filter lookups below always read the current configs; returns null when those configs carry
     * no sortFilterOptions.
     */
    fun getSortFilterOptions(): SortFilterOptions? {
        return sortFilterRepository.getConfigs().sortFilterOptions
    }

    override fun getDealsType() = DealsType.COMBO

    override val dynamicFiltersEnum: DynamicFiltersEnum
        get() = DynamicFiltersEnum.COMBO

    /**
     * A null anywhere in the chain, whether the options, filterOptions or comboList, makes the
     * result null.
     */
    override fun getFilterOptions(): FilterOptionsItems? {
        return getSortFilterOptions()?.filterOptions?.comboList
    }

    /**
     * selectedQuantity is ignored, so the cap depends only on the deal's available quantity:
     * availableQty 12 gives 12, and a null availableQty gives 9999.
     */
    override fun getCartQuantity(item: Deals, selectedQuantity: Int): Int {
        return item.availableQty ?: 9999
    }

    /**
     * Page size for combo requests comes from the promotions' page size flag.
     */
    override fun getRequestPageSize(): Int {
        return browseFlags.promotionPageSize
    }

    override fun getSortOptions(): SortOptionsItems? {
        return getSortFilterOptions()?.sortOptions?.comboList
    }

    override fun openPDP(props: ProductCellProps<Deals>, position: Int) {
        viewModelScope.launch(dispatcher.main) {
            // Interactive combos are opened through the unified promotion flow
            if (props.item.type == DealsType.INTERACTIVE_COMBO.name) {
                // The item's type is compared with the enum constant's name, so only an exact,
                // case-sensitive string match takes this branch. Both branches convert the item to
                // the datasource model and pass the cell position, its page and the page item
                // count.
                openUnifiedPromotionUseCase.invoke(props.item.toDatasourceDeals(), position, props.page, props.pageItemCount)
            } else {
                dealsListener.onDecrement(props.item.toDatasourceDeals(), position, props.page, props.pageItemCount)
            }
        }
    }

    override fun onFreeGoodClick(promotionId: String, dealPrice: String?, quantity: Int, page: Int, pageItemCount: Int) {
    }

    /**
     * Whether this tab may load depends only on the combo promotions flag.
     */
    override fun isReadyToLoad(): Boolean = browseFlags.comboPromotionsEnabled
}
