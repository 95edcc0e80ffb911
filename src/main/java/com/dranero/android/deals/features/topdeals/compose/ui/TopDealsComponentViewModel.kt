/*
 * Builds the top-deals list by combining three streams: the deals, the cart contents and a map of
 * per-deal selected quantities. On each emission it drops deals with a negative or missing score,
 * sorts the rest by score from high to low, maps them to cell props and publishes them along with
 * a loading flag and an elevation. The selected-quantity map is itself one of the combined inputs,
 * so every quantity edit re-maps and re-publishes the cells. getDeals must run first to start the
 * stream. Cart changes pass through the inherited doOn* methods, and every selection is clamped by
 * updateSelectedQuantity.
 */
package com.dranero.android.deals.features.topdeals.compose.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.cart.model.DealsProduct
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.quantifier.model.AddQuantifierMethod
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.domain.GetDealsUseCase
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.mappers.DiscountTabPropsMapper
import com.dranero.android.deals.features.topdeals.TopDealsViewModelAbstract
import com.dranero.android.deals.segment.model.EditMethod
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.CoroutinesDispatcherProvider
import unnamed.DealsActions
import unnamed.ProductTracker
import unnamed.QuantityAdjuster
import unnamed.StepQuantityAdjuster
import unnamed.StepQuantityDecrementer
import unnamed.getIntOrZero
import unnamed.mapDealsCell
import unnamed.toDatasourceDeals

@Suppress("LongParameterList")
class TopDealsComponentViewModel(
    private val getDealsUseCase: GetDealsUseCase,
    private val cartUseCase: TruckRepository,
    private val discountTabPropsMapper: DiscountTabPropsMapper,
    private val dispatcher: CoroutinesDispatcherProvider,
    private val dealsListener: DealsActions,
    private val increaseQuantityUseCase: StepQuantityAdjuster,
    private val decreaseQuantityUseCase: StepQuantityDecrementer,
    private val handleQuantityUseCase: QuantityAdjuster,
    segmentExecutor: ProductTracker
) : TopDealsViewModelAbstract(cartUseCase, segmentExecutor, dispatcher) {

    /**
     * Rebuilt from the cart items on every list emission and keyed by product id. updateQuantity
     * reads it to choose between adding to the cart and changing a quantity already in it.
     */
    private var cartQuantities: HashMap<String, Int> = HashMap()
    private var getDealsJob: Job? = null
    /**
     * Reset by each getDeals call so that the next list emission preselects quantities once, then
     * cleared so the feedback emission that follows does not preselect again.
     */
    private var firstLoad = true

    private val mutableElevation = MutableStateFlow(0f.dp)
    val elevation = mutableElevation.asStateFlow()

    /**
     * Changing this map in place would leave the StateFlow holding the same equal instance and
     * would not emit. Every update therefore replaces it with a modified copy.
     */
    private var mutableSelectedQuantity = MutableStateFlow(hashMapOf<String, Int>())

    private val mutableProductCells = MutableStateFlow(listOf<ProductCellProps<Deals>>())
    val productCells = mutableProductCells.asStateFlow()

    private val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()

    /**
     * Runs for the second branch of the fold in getDeals and clears the cells while the flag is
     * up.
     */
    private fun showLoading() {
        mutableLoading.value = true
        mutableProductCells.value = listOf()
    }

    fun setElevation(newValue: Dp) {
        mutableElevation.value = newValue
    }

    /**
     * Cancelling the previous job stops its combine, because launchIn(this) ties the collection to
     * that job. This keeps only one collector writing the state. With useCache false the old cells
     * are cleared at once rather than kept until new data arrives.
     */
    fun getDeals(useCache: Boolean) {
        if (useCache.not()) {
            mutableProductCells.value = listOf()
        }
        firstLoad = true
        getDealsJob?.cancel()
        getDealsJob = viewModelScope.launch(dispatcher.io) {
            combine(
                getDealsUseCase.getDeals(),
                cartUseCase.getCartFlow(),
                mutableSelectedQuantity
            ) { dealsList, cartItemsList, newSelectedQuantityValue ->
                dealsList.fold(
                    { deals ->
                        showListDeals(
                            deals.first,
                            cartItemsList,
                            newSelectedQuantityValue
                        )
                    },
                    { showLoading() }
                )
            }.launchIn(this)
        }
    }

    private fun showListDeals(
        dealsList: List<Deals>,
        cartItemsList: List<DealsProduct>,
        newSelectedQuantityValue: HashMap<String, Int>
    ) {
        // The props are mapped before the first-load preselection below, so that emission still
        // uses the old selections. The selection update then makes combine emit again, and the
        // cells are re-mapped with the preselected quantities.
        viewModelScope.launch {
            cartQuantities = HashMap(cartItemsList.associate { it.id to it.quantity })
            val filteredDeals = filterAndSortDeals(dealsList)
            val props = discountTabPropsMapper.map(
                dealsList = filteredDeals,
                selectedQuantities = newSelectedQuantityValue,
                cartQuantities = cartQuantities,
                page = 0,
                pageItemCount = filteredDeals.size,
                discountPill = true
            )

            // On first load, preselect the cart quantity or, if not in cart, the minimum quantity of the cheapest price
            if (firstLoad) {
                val temp = HashMap(mutableSelectedQuantity.value)
                filteredDeals.forEach { deals ->
                    val dealId = deals.firstItem?.id().orEmpty()
                    val quantity = cartQuantities.getIntOrZero(dealId)
                    temp[dealId] = if (quantity > 0) {
                        quantity
                    } else {
                        // The cheapest tier decides the preselection, using price when
                        // discountPrice is null. For tiers (10.0 at min 1, 8.0 at min 6), 6 is
                        // preselected unless the cart already holds the deal, for example 3 in the
                        // cart gives 3. A deal with no prices gets 0.
                        deals.pricesForUniqueId
                            .minByOrNull { it.discountPrice ?: it.originalPrice }?.stepStart ?: 0
                    }
                }
                // Triggers the extra combine emission described above. Clearing firstLoad on the
                // next line keeps that emission from repeating this block.
                mutableSelectedQuantity.update { temp }
                firstLoad = false
            }

            // This compares against the cells still published, so it must run before the emit
            // below. It resets the elevation only when the count or the order of ids differs.
            if (props.hasListChanged()) {
                setElevation(0f.dp)
            }

            mutableProductCells.emit(props)
            mutableLoading.update { false }
        }
    }

    /**
     * A null score counts as -1 and is dropped. For example, scores 5, null, 0 and 9 become 9, 5,
     * 0.
     */
    private fun filterAndSortDeals(dealsList: List<Deals>) = dealsList
        .filter { (it.score ?: -1) >= 0 }
        .sortedWith(DealsDescendingComparator())

    /**
     * The check depends on order, so the same ids in a different order also count as a change.
     */
    private fun List<ProductCellProps<Deals>>.hasListChanged(): Boolean {
        if (mutableProductCells.value.size != this.size) return true

        mutableProductCells.value.forEachIndexed { index, productCell ->
            if (this[index].id != productCell.id) return true
        }

        return false
    }

    /**
     * indexOfProduct gives -1 when the id is not among the published cells. Nothing happens if
     * mapDealsCell returns null.
     */
    private fun addToCart(props: ProductCellProps<Deals>, quantity: Int) {
        props.mapDealsCell(indexOfProduct(props.id))?.also { dealsCell ->
            doOnAddToCart(dealsCell, quantity)
        }
    }

    /**
     * The previous selection is read before updateSelectedQuantity overwrites it, so the callback
     * receives both the old and the new value.
     */
    private fun increaseQuantity(props: ProductCellProps<Deals>, quantity: Int) {
        props.mapDealsCell(indexOfProduct(props.id))?.also { dealsCell ->
            val selectedQuantity = this.mutableSelectedQuantity.value[dealsCell.id] ?: 0
            updateSelectedQuantity(dealsCell.id, quantity)
            doOnQuantityUpdated(
                props = dealsCell,
                newQuantity = quantity,
                oldQuantity = selectedQuantity
            )
        }
    }

    /**
     * Sets the selection to 0 and passes the previous selection on as the quantity being removed.
     */
    private fun removeFromCart(props: ProductCellProps<Deals>) {
        props.mapDealsCell(indexOfProduct(props.id))?.also { dealsCell ->
            val quantity = this.mutableSelectedQuantity.value[dealsCell.id] ?: 0
            updateSelectedQuantity(dealsCell.id, 0)
            doOnRemoveFromCart(dealsCell, oldQuantity = quantity)
        }
    }

    private fun onCardSelected(position: Int) {
        mutableProductCells.value.getOrNull(position)
            ?.let { it.mapDealsCell(position) }
            ?.also(::doTrackCardViewed)
    }

    /**
     * The branch depends on the cart quantity, not on the selection. A quantity of 0 removes the
     * item. A product not yet in the cart is added. Otherwise the quantity is updated, so cart 3
     * with a requested 5 goes to increaseQuantity.
     */
    fun updateQuantity(props: ProductCellProps<Deals>, quantity: Int) {
        val selectedQuantity = cartQuantities.getIntOrZero(props.id)
        when {
            quantity == 0 -> {
                removeFromCart(props)
            }

            selectedQuantity == 0 -> {
                addToCart(props, quantity)
            }

            else -> {
                increaseQuantity(props, quantity)
            }
        }
    }

    private fun indexOfProduct(sku: String) = mutableProductCells.value.indexOfFirst { it.id == sku }

    /**
     * Plus and Minus step from the given value, and any other method uses the value as typed. Only
     * the selection and tracking change here; the cart is untouched.
     */
    fun onEditQuantity(props: ProductCellProps<Deals>, newProductQuantity: Int, interaction: EditMethod) {
        val quantity = when (interaction) {
            EditMethod.Plus -> {
                increaseQuantityUseCase.addStepQuantity(newProductQuantity)
            }

            EditMethod.Minus -> {
                decreaseQuantityUseCase.decrementByStep(newProductQuantity)
            }

            else -> { newProductQuantity }
        }
        val prevQuantity = mutableSelectedQuantity.value[props.id] ?: 0
        updateSelectedQuantity(props.id, quantity)
        trackQuantityEdited(
            quantity = quantity,
            prevValue = prevQuantity,
            method = interaction
        )
    }

    /**
     * Every selection goes through the adjuster as a typed entry with a ceiling of 9999.
     */
    private fun updateSelectedQuantity(sku: String, newQuantity: Int) {
        val finalQuantity = handleQuantityUseCase.adjustQuantity(
            quantity = newQuantity,
            method = AddQuantifierMethod.TYPED,
            maxQuantity = 9999
        )
        val temp = HashMap(mutableSelectedQuantity.value).also { it[sku] = finalQuantity }
        mutableSelectedQuantity.update { temp }
    }

    /**
     * OnCardSelected tracks the card at that position if it is published. Clear only records the
     * show-all tracking.
     */
    fun handleEffect(effect: ViewEffect) {
        when (effect) {
            is ViewEffect.OnCardSelected -> {
                onCardSelected(effect.position)
            }

            is ViewEffect.Clear -> {
                trackShowAllDeals()
            }
        }
    }

    /**
     * Runs on the main dispatcher and passes the converted item with its position and the cell's
     * page and page item count to the listener.
     */
    fun openProductDetail(props: ProductCellProps<Deals>, position: Int) {
        viewModelScope.launch(dispatcher.main) {
            dealsListener.onRemoveFromCart(
                props.item.toDatasourceDeals(),
                position,
                props.page,
                props.pageItemCount
            )
        }
    }

    sealed class ViewEffect {
        data class OnCardSelected(val position: Int) : ViewEffect()
        object Clear : ViewEffect()
    }

    /**
     * The arguments are swapped so that higher scores sort first. compareValues puts nulls lowest,
     * but filterAndSortDeals has already removed them.
     */
    class DealsDescendingComparator : Comparator<Deals> {
        override fun compare(oldItem: Deals, newItem: Deals): Int = compareValues(
            newItem.score,
            oldItem.score
        )
    }
}
