/*
 * Configures the shared deals tab view model for free-good deals. Each override answers one
 * question the base TabViewModel asks: which deal type and dynamic filter set to use, which filter
 * and sort lists to show, the page size, the cart limit and whether loading may start. Page size
 * and the loading gate come from browseFlags. The lists come from
 * sortFilterRepository.getConfigs() each time the base class asks. Listener calls are launched in
 * viewModelScope on dispatcher.main, so they are cancelled with the view model. Most constructor
 * dependencies are only forwarded to the base class.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.dynamicFilters.enums.DynamicFiltersEnum
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.browsedomain.usecases.GetDealsUseCase
import com.dranero.android.browsedomain.usecases.UpdateOrRemoveFromCartUseCase
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.TabViewModel
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.mappers.FreeGoodTabPropsMapper
import com.dranero.android.shopexcommons.analytics.FilterTrack
import kotlinx.coroutines.launch

/**
 * Free goods tab of the deals screen: the free-good deals with their filter and sort lists, page
 * size and cart limit; it loads only while the free-good promotions are on, and a deal picked opens
 * its details.
 */
internal class FreeGoodTabViewModelFactory(
    private val browseFlags: BrowseFlags,
    private val dealsListener: DealsActions,
    private val dispatcher: CoroutinesDispatcherProvider,
    sortFilterRepository: SortFilterRepository,
    getDealsUseCase: GetDealsUseCase,
    cartFlowUseCase: DealsCartRepository,
    handleQuantityUseCase: QuantityAdjuster,
    freeGoodTabPropsMapper: FreeGoodTabPropsMapper,
    isInternetAvailable: InternetAvailability,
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
    freeGoodTabPropsMapper,
    isInternetAvailable,
    dispatcher,
    dealsListener,
    crossDiscountDetailsTrayHandler,
    filterTrack,
    dynamicFilterUseCase
) {

    /**
     * The deal type this tab requests. The next override selects the PROMOTION dynamic filter set.
     */
    override fun getDealsType(): DealsType = DealsType.FREE_GOOD

    override val dynamicFiltersEnum: DynamicFiltersEnum
        get() = DynamicFiltersEnum.PROMOTION

    /**
     * Both this and getSortOptions use safe calls. If the configuration lacks sortFilterOptions,
     * the options group or the freeGoodList entry, the base class gets null rather than an
     * exception.
     */
    override fun getFilterOptions(): FilterOptionsItems? =
        sortFilterRepository.getConfigs().sortFilterOptions?.filterOptions?.freeGoodList

    override fun getSortOptions(): SortOptionsItems? =
        sortFilterRepository.getConfigs().sortFilterOptions?.sortOptions?.freeGoodList

    /** The first item's maximum quantity, 9999 without one. */
    override fun getCartQuantity(item: Deals, selectedQuantity: Int): Int = item.firstItem?.maxQuantity ?: 9999

    /**
     * Page size comes from the flags, not from the sort and filter configuration.
     */
    override fun getRequestPageSize(): Int = browseFlags.promotionPageSize

    override fun openPDP(props: ProductCellProps<Deals>, position: Int) {
        // Runs the listener call in viewModelScope on dispatcher.main. If the scope is cancelled
        // before the coroutine starts, the call is skipped.
        viewModelScope.launch(dispatcher.main) {
            dealsListener.onRemoveFromCart(props.item.toDatasourceDeals(), position, props.page, props.pageItemCount)
        }
    }

    /** A free good picked from the list opens its details (its promotion id and item). */
    override fun onFreeGoodClick(promotionId: String, dealPrice: String?, quantity: Int, page: Int, pageItemCount: Int) {
        viewModelScope.launch(dispatcher.main) {
            // When dealPrice is null, the promotion id is passed in its place, so the listener
            // always receives a non-null string in that position.
            dealsListener.onNavigateToDetails(promotionId, dealPrice ?: promotionId, quantity, page, pageItemCount)
        }
    }

    /**
     * Reads the flag on every call, so the answer follows freeGoodPromotionsEnabled at the moment
     * the base class checks it.
     */
    override fun isReadyToLoad(): Boolean = browseFlags.freeGoodPromotionsEnabled
}
