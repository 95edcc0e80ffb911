/*
 * Shows the top discount deals as cells built from the first deals result combined with the live
 * cart. Each emission is published through a read-only StateFlow. The ViewModel keeps its own map
 * of item quantities by id, which the cart flow replaces and the user actions below update. Cart
 * changes and tracking are passed to the base class. isAbiStore is read each time cells or prices
 * are built, so it only takes effect once loadAbiStoreState has finished.
 */
package com.dranero.android.deals.features.topdeals.ui

import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.PriceUseCase
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.domain.GetDealsUseCase
import com.dranero.android.deals.features.topdeals.TopDealsViewModelAbstract
import com.dranero.android.deals.segment.model.EditMethod
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.CheckSteppedDiscountPriceUseCase
import unnamed.CoroutinesDispatcherProvider
import unnamed.DealCellFactory
import unnamed.DealsMapper.Companion.toItemPrice
import unnamed.toDatasourceDeals
import unnamed.ProductTracker

class TopDealsViewModel(
    private val getDealsUseCase: GetDealsUseCase,
    private val priceUseCase: PriceUseCase,
    private val checkSteppedDiscountPriceUseCase: CheckSteppedDiscountPriceUseCase,
    private val cartUseCase: TruckRepository,
    private val discountPropsMapper: DealCellFactory,
    private val userRepository: UserRepository,
    private val dispatcher: CoroutinesDispatcherProvider,
    segmentExecutor: ProductTracker
) : TopDealsViewModelAbstract(
    cartUseCase,
    segmentExecutor,
    dispatcher
) {

    /**
     * Stays false until loadAbiStoreState sets it; it chooses the price options in calculatePrice
     * and is passed to the cell factory.
     */
    var isAbiStore = false

    /**
     * Starts empty and is emptied again when fetching deals fails; only this class writes it.
     */
    private val mutableDealCells: MutableStateFlow<List<DealCellProps>> = MutableStateFlow(listOf())
    val dealCells = mutableDealCells.asStateFlow()

    /**
     * Replaced on every deals/cart emission and changed by user actions in between, so a local
     * edit lasts only until the next cart emission.
     */
    var itemQuantities: HashMap<String, Int> = hashMapOf()
    /**
     * Cleared after the first emission so later, cart-driven rebuilds keep the factory's
     * quantities.
     */
    private var shouldUpdatePrices: Boolean = true

    fun getDeals() = viewModelScope.launch(dispatcher.io) {
        // combine re-emits whenever deals or cart emit, so cells are rebuilt on each cart change.
        // catch runs before combine, so after a failure the empty list is the only output.
        getDealsUseCase.fetchDeals(defaultDealsType, 0, 10, defaultSortPair)
            .catch { mutableDealCells.emit(listOf()) }
            .combine(cartUseCase.getCartFlow()) { deals, cart -> Pair(deals, cart) }
            .collect { dealsCartPair ->
                val deals = dealsCartPair.first.first.map { it.toDatasourceDeals() }
                // associateBy yields a LinkedHashMap, which is a HashMap, so the cast holds; for a
                // duplicate id the last cart item wins.
                itemQuantities = dealsCartPair.second.associateBy(
                    { cartItem -> cartItem.id },
                    { cartItem -> cartItem.quantity }
                ) as HashMap<String, Int>
                val cells = discountPropsMapper.createDealCells(
                    deals,
                    itemQuantities,
                    isAbiStore,
                    true
                )

                // Only on the first emission: apply the start quantity of the cheapest price step
                if (shouldUpdatePrices) {
                    // Example: steps priced 10 from quantity 1 and 8 from quantity 6 choose the 8
                    // step, so the start quantity becomes 6 if maxQuantity is at least 6.
                    cells.forEach { cell ->
                        val minPriceItem = cell.item.pricesFromFirstPromotionItem.minByOrNull {
                            // A step with no price is ranked by its original price.
                            it.price ?: it.originalPrice
                        }
                        val quantity = minPriceItem?.stepStart
                        if (quantity != null) {
                            // The step start is applied only when it is within maxQuantity;
                            // otherwise the factory's quantities are kept.
                            if (quantity <= cell.quantityInfo.maxQuantity) {
                                cell.quantityInfo = cell.quantityInfo.copy(
                                    initialQuantity = quantity
                                )
                                cell.discountCuesProps = cell.discountCuesProps?.copy(
                                    discountStart = quantity
                                )
                            }
                        }
                    }
                    // Cleared even when the list was empty, so the step start is never applied
                    // after the first emission.
                    shouldUpdatePrices = false
                }
                mutableDealCells.emit(cells)
            }
    }

    /**
     * DiscountRangesOption is always requested and PricePerUOM only outside the ABI store. The
     * step-buy check runs on the mapped prices, but the raw prices go to the price use case.
     */
    fun calculatePrice(item: Deals, quantity: Int): Price? {
        val itemPrices = item.pricesFromFirstPromotionItem

        val priceOptions = mutableListOf<PriceOptions>(
            PriceOptions.DiscountRangesOption
        ).apply {
            if (!isAbiStore) {
                add(PriceOptions.PricePerUOM)
            }
        }

        val itemPriceList = itemPrices.map { it.toItemPrice() }

        val isAccurateStepBuy = checkSteppedDiscountPriceUseCase(
            itemPriceList,
            item.isSteppedDiscount
        )

        return priceUseCase.calculatePrice(itemPrices, quantity, priceOptions, isAccurateStepBuy)
    }

    fun getQuantity(id: String): Int {
        // Ids not in the map, such as deals not in the cart, read as 0.
        return itemQuantities[id] ?: 0
    }

    fun loadAbiStoreState() = viewModelScope.launch {
        // Takes only the current value; null counts as not an ABI store.
        isAbiStore = userRepository.isAbiStore().first() ?: false
    }

    fun addToCart(props: DealCellProps, quantity: Int) {
        // Written before delegating so getQuantity reflects the new amount at once.
        itemQuantities[props.id] = quantity
        super.doOnAddToCart(props, quantity)
    }

    fun onEffect(effect: DealsEffect) {
        when (effect) {
            is DealsEffect.ShowAllDeals -> {
                trackShowAllDeals()
            }
            is DealsEffect.OnCardSelected -> doTrackCardViewed(effect.props)
        }
    }

    sealed class DealsEffect {
        object ShowAllDeals : DealsEffect()

        data class OnCardSelected(val props: DealCellProps, val position: Int) : DealsEffect()
    }

    companion object {
        /**
         * No sort field, default order.
         */
        private val defaultSortPair = Pair(null, ShopexSortBy.DEFAULT)
        private val defaultDealsType = DealsType.DISCOUNT
    }

    fun onQuantityAdjusted(props: DealCellProps, quantity: Int, viewType: Int) {
        // Unlike onQuantityUpdated, leaves itemQuantities unchanged.
        super.doOnQuantityAdjusted(props, quantity, viewType)
    }

    fun onQuantityUpdated(props: DealCellProps, quantity: Int, viewType: Int) {
        itemQuantities[props.id] = quantity
        super.doOnQuantityUpdated(props, quantity, viewType)
    }

    fun onRemoveFromCart(props: DealCellProps, position: Int) {
        // Sets the entry to 0 instead of removing it; getQuantity gives 0 either way.
        itemQuantities[props.id] = 0
        super.doOnRemoveFromCart(props, position)
    }

    fun onQuantityEdited(props: DealCellProps, quantity: Int, position: Int, interaction: EditMethod) {
        itemQuantities[props.id] = quantity
        // Only the local quantity and tracking change here; nothing is passed to the cart.
        super.trackQuantityEdited(quantity, position, interaction)
    }
}
