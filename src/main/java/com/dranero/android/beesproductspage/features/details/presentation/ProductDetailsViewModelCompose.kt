/*
 * Holds the state of the Compose product details page and answers its events. An OnCreated event
 * stores the request and triggers load, which takes the first value of the details use case and
 * sets Loading, Error, Empty or Success. Every later rebuild of the product cell goes through
 * props, which combines the item, the cart quantity and the quantity being picked. Quantifier
 * events change only selectedQuantity, while button events write to the cart through CartUseCase
 * and then read it again. Navigation requests are emitted once on viewEffects rather than stored
 * in state.
 */
package com.dranero.android.beesproductspage.features.details.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesproductspage.usecases.details.GetDetailsUseCase
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.mapper.product.ProductCellMapperCompose
import com.dranero.android.browsecommons.model.ProductCellMapperComposeParameters
import com.dranero.android.browsecommons.usecases.cart.CartUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.StepQuantityAdjuster
import unnamed.StepQuantityDecrementer
import unnamed.StockInfoUseCase
import unnamed.ValidateQuantityUseCase

/**
 * The Compose product details page: the product of [DetailsEvent.OnCreated] from the details use
 * case, shown as one product cell with the cart's quantity; its quantifier picks a quantity and its
 * button puts that quantity in the cart. Navigation asked by the page's events goes out as
 * [DetailsAction]s.
 */
class ProductDetailsViewModelCompose(
    private val getDetailsUseCase: GetDetailsUseCase,
    private val cartUseCase: CartUseCase,
    private val productCellMapper: ProductCellMapperCompose,
    private val stockInfoUseCase: StockInfoUseCase,
    private val increaseQuantity: StepQuantityAdjuster,
    private val decreaseQuantity: StepQuantityDecrementer,
    private val validateQuantityUseCase: ValidateQuantityUseCase
) : ViewModel() {

    /**
     * Every update copies the current value, so fields a step does not touch, such as
     * isVatLabelEnabled, carry over.
     */
    private val state = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = state

    /**
     * No replay: an action emitted with no collector is dropped. With a collector, the one extra
     * buffer slot lets tryEmit succeed without suspending; if that slot is still full, tryEmit
     * returns false and the action is lost.
     */
    private val actions = MutableSharedFlow<DetailsAction>(extraBufferCapacity = 1)
    val viewEffects: SharedFlow<DetailsAction> = actions

    /**
     * The last accepted OnCreated; load reads its sku and isRegular, and putInCart reads its
     * categoryName.
     */
    private var created: DetailsEvent.OnCreated? = null
    /**
     * The quantity the quantifier shows. load sets it to the cart quantity, select to the
     * validated value and putInCart to the quantity sent; props reads it, so each writer sets it
     * before building props.
     */
    private var selectedQuantity = 0

    internal fun onEvent(event: DetailsEvent) {
        when (event) {
            is DetailsEvent.OnCreated -> if (created?.productSku != event.productSku) {
                // Example: OnCreated for sku A loads A; a second OnCreated for A is ignored; one
                // for B replaces the stored event and loads B.
                created = event
                load()
            }
            // Both reload the stored request; before any OnCreated, load returns without changing
            // state.
            DetailsEvent.OnRetryClicked, DetailsEvent.OnRefreshRequested -> load()
            // tryEmit is used because onEvent is not a suspend function.
            DetailsEvent.OnBackButtonPressed -> actions.tryEmit(DetailsAction.OnBackPressed)
            DetailsEvent.OnClose -> actions.tryEmit(DetailsAction.OnCloseTapped)
            is DetailsEvent.OnValueUp -> select(increaseQuantity.addStepQuantity(event.quantity), event.props)
            is DetailsEvent.OnValueDown -> select(decreaseQuantity.decrementByStep(event.quantity), event.props)
            is DetailsEvent.OnValueTyped -> select(event.quantity, event.props)
            is DetailsEvent.OnValueChanged -> select(event.quantity, event.props)
            is DetailsEvent.OnDropDownItemClicked -> select(event.quantity, state.value.productComponentProps)
            is DetailsEvent.OnButtonClicked -> putInCart(event.quantity, event.props)
            is DetailsEvent.OnDropDownAddButtonClicked -> putInCart(event.quantity, state.value.productComponentProps)
            is DetailsEvent.OnShareProductButtonClicked ->
                actions.tryEmit(DetailsAction.ShareProductDetailsPage(event.shareProps))
            is DetailsEvent.OnFifoCardClicked -> actions.tryEmit(DetailsAction.OnFifoCardClicked(event.props, event.pos))
            is DetailsEvent.OnBreadCrumbsCategoryTapped -> actions.tryEmit(
                DetailsAction.OnBreadCrumbsCategoryTapped(
                    null,
                    event.breadcrumbsItem,
                    event.breadcrumbsData
                )
            )
            is DetailsEvent.OnBreadCrumbsHomeTapped -> actions.tryEmit(DetailsAction.OnBreadCrumbsHomeTapped(event.isHome))
            // These events are accepted and change nothing here.
            DetailsEvent.OnScreenLoad, DetailsEvent.OnPageLoad, is DetailsEvent.OnVariantClicked -> Unit
        }
    }

    /**
     * The product again from the backend, with the cart's quantity as the one selected. A product
     * the backend doesn't know is the empty page; a failure is the error page, which retries.
     */
    private fun load() {
        val event = created ?: return
        // Set synchronously, so the screen shows the skeleton before the fetch starts.
        state.value = state.value.copy(stateType = DetailsState.Loading)
        viewModelScope.launch {
            // first() takes one emission and stops collecting; an empty flow or an exception from
            // the use case becomes the error half of the pair, with a null item.
            val (item, error) = try {
                getDetailsUseCase(event.productSku, event.isRegular).first()
            } catch (exception: Exception) {
                null to exception
            }
            // The error is checked before the item, so a failure always gives the error page even
            // though item is null too.
            state.value = when {
                error != null -> state.value.copy(stateType = DetailsState.Error(error))
                item == null -> state.value.copy(stateType = DetailsState.Empty)
                else -> {
                    val cartQuantity = cartUseCase.getQuantityById(item.id.orEmpty())
                    // Must be set before props is called below: with 3 in the cart, the quantifier
                    // opens at 3.
                    selectedQuantity = cartQuantity
                    state.value.copy(
                        stateType = DetailsState.Success,
                        productComponentProps = props(item, cartQuantity),
                        productSku = event.productSku
                    )
                }
            }
        }
    }

    /** The quantity picked, held within 0 and the product's stock. */
    private fun select(quantity: Int, props: ProductCellProps<Item>) {
        val item = props.item
        // Validation gets the picked value, null as its second argument, 0 as the minimum and the
        // stock maximum for the item's solution type; only the first component of its result is
        // kept.
        val (valid) = validateQuantityUseCase.validate(
            quantity, null, 0, stockInfoUseCase.getMaxQuantity(item.solutionType, item)
        )
        // Set outside the coroutine, so the props built inside already see it; the cart itself is
        // not touched.
        selectedQuantity = valid
        viewModelScope.launch {
            // The cell is rebuilt with the unchanged cart quantity, so only the quantifier's value
            // moves.
            state.value = state.value.copy(
                productComponentProps = props(item, cartUseCase.getQuantityById(item.id.orEmpty()))
            )
        }
    }

    /**
     * The cart against the quantity picked: none in the cart and some picked adds the product, 0
     * picked removes it, another quantity changes the line; the same quantity changes nothing.
     */
    private fun putInCart(quantity: Int, props: ProductCellProps<Item>) {
        val item = props.item
        // Without an id, the button does nothing.
        val id = item.id ?: return
        viewModelScope.launch {
            val cartQuantity = cartUseCase.getQuantityById(id)
            val category = created?.categoryName
            // Order matters: equal quantities are caught first, so cart 0 with 0 picked does
            // nothing. Cart 0 with 5 picked adds 5; cart 3 with 0 picked removes the item; cart 3
            // with 5 picked updates the line to 5.
            when {
                quantity == cartQuantity -> Unit
                cartQuantity == 0 -> cartUseCase.addCartItem(id, quantity, item, category, 0)
                quantity == 0 -> cartUseCase.removeCartItem(id)
                else -> cartUseCase.updateCartItem(id, quantity, item, category, 0)
            }
            // Set even when the cart was unchanged; the cart is read again afterwards so the cell
            // shows what the cart holds.
            selectedQuantity = quantity
            state.value = state.value.copy(productComponentProps = props(item, cartUseCase.getQuantityById(id)))
        }
    }

    /**
     * Suspends, so it runs only inside viewModelScope coroutines; isVatLabelEnabled is copied from
     * the current state onto every rebuilt props.
     */
    private suspend fun props(item: Item, cartQuantity: Int): ProductCellProps<Item> =
        productCellMapper.toComposeProps(
            ProductCellMapperComposeParameters(
                product = item,
                cartQuantity = cartQuantity,
                pallet = false,
                selectedQuantity = selectedQuantity,
                isOldBRFPoc = false
            )
        ).copy(isVatLabelEnabled = state.value.isVatLabelEnabled)
}
