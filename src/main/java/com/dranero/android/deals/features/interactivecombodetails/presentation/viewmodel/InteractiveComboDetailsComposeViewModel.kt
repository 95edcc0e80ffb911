/*
 * Runs a screen where the user picks quantities for the items of a combo deal and adds them all to
 * the cart at once. UI events arrive through onEvent: OnPreLoad stores the navigation arguments,
 * and Idle starts one stream that combines the combo, the cart and the current selection and
 * publishes a fresh Success state on every change. Each quantity edit goes through the step
 * adjusters and the validator, then replaces the selection map, which causes a new render through
 * that stream. The first emission after construction or a Reset seeds the selection from cart
 * quantities or item minimums. BreadcrumbClicked sends the selection to the cart repository and
 * logs analytics for each product that changed.
 */
package com.dranero.android.deals.features.interactivecombodetails.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.features.details.interactivecombodetails.InteractiveComboSegment
import com.dranero.android.deals.features.details.interactivecombodetails.domain.InteractiveCombosUseCase
import com.dranero.android.deals.features.details.interactivecombodetails.v1.InteractiveComboDetailsArgs
import com.dranero.android.deals.segment.model.EditMethod
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.CoroutinesDispatcherProvider
import unnamed.CrossDiscountItem
import unnamed.InteractiveComboItem
import unnamed.InteractiveComboUpdate
import unnamed.ProductQuantity
import unnamed.StepQuantityAdjuster
import unnamed.StepQuantityDecrementer
import unnamed.ValidateQuantityUseCase
import unnamed.getIntOrZero
import unnamed.toDealsQuantityMap

class InteractiveComboDetailsComposeViewModel(
    private val interactiveCombosUseCase: InteractiveCombosUseCase,
    private val increaseQuantityUseCase: StepQuantityAdjuster,
    private val decreaseQuantityUseCase: StepQuantityDecrementer,
    private val validateQuantityUseCase: ValidateQuantityUseCase,
    private val truckRepository: TruckRepository,
    private val interactiveComboDetailsPropsMapper: InteractiveComboDetailsScreenPropsMapper,
    private val dispatcher: CoroutinesDispatcherProvider,
    private val interactiveComboSegment: InteractiveComboSegment
    ) : ViewModel() {

    /**
     * Reassigned on every emission of the combined stream in onLoad, and read later by updateCart
     * and addAllToCart.
     */
    private lateinit var promotion: Deals
    /**
     * Holds the collection started by onLoad. It is cancelled before a new one starts, so only one
     * stream writes the view state at a time.
     */
    private var job: Job? = null
    private lateinit var interactiveComboDetailsArgs: InteractiveComboDetailsArgs
    /**
     * Stays true until the first combined emission after construction or a Reset event, and
     * decides whether handleFirstExecution seeds the selection.
     */
    private var firstExecution = true
    /**
     * Maps item id to selected quantity. It is one of the combined inputs, so each new map sent
     * here re-renders the screen.
     */
    val quantities: MutableStateFlow<HashMap<String, Int>> = MutableStateFlow(hashMapOf())
    private val mutableViewState: MutableStateFlow<ContactState> = MutableStateFlow(ContactState.Loading)
    val viewState: StateFlow<ContactState> = mutableViewState

    /**
     * OnPreLoad is handled at once on the caller's thread, so the arguments are stored before a
     * later Idle event, launched on the io dispatcher, reads them.
     */
    fun onEvent(event: AutocompleteState) {
        if (event is AutocompleteState.OnPreLoad) return setArgs(event)
        viewModelScope.launch(dispatcher.io) {
            when (event) {
                is AutocompleteState.Idle -> onLoad()
                is AutocompleteState.OnPreLoad -> setArgs(event)
                is AutocompleteState.OnValueUp -> editQuantity(event.props, event.quantity, EditMethod.Plus)
                is AutocompleteState.OnValueDown -> editQuantity(event.props, event.quantity, EditMethod.Minus)
                is AutocompleteState.OnValueTyped -> editQuantity(event.props, event.quantity, EditMethod.FreeForm)
                is AutocompleteState.Reset -> resetFirstExecution()
                is AutocompleteState.OnValueChanged -> updateQuantity(event.props, event.quantity)
                is AutocompleteState.BreadcrumbClicked -> updateCart()
            }
        }
    }

    /*
      Runs once per reset: seeds the selection with the quantities already in the cart,
      falling back to each item's minimum quantity, and hands the selection to the use case.
     */
    private fun handleFirstExecution(
        promotion: Deals,
        cartQuantities: HashMap<String, Int>,
        quantities: HashMap<String, Int>
    ) {
        // The flag is cleared before the selection is replaced, because the replacement emits back
        // into the combined stream and calls this again; that call must not seed a second time.
        if (firstExecution) {
            firstExecution = false
            // Copying keeps any ids already selected that the promotion does not list.
            val newSelectedItems = HashMap(quantities)
            promotion.items?.forEach { lineItem ->
                val cartQuantity = cartQuantities.getIntOrZero(lineItem.id())
                // For example, an item with 3 in the cart gets 3, an item not in the cart with
                // minimum 2 gets 2, and an item with neither gets 0.
                val quantity = if (cartQuantity > 0) cartQuantity else lineItem.minimumQuantity ?: 0
                newSelectedItems[lineItem.id()] = quantity
            }
            this.quantities.update { newSelectedItems }
            // Runs in its own coroutine, so the combine transform goes on to render without
            // waiting for the use case.
            viewModelScope.launch {
                interactiveCombosUseCase.handleSelection(promotion, interactiveComboDetailsArgs.promoSection, interactiveComboDetailsArgs.positionOfCarousel)
            }
        }
    }

    /**
     * onStart shows Loading and calls the use case's onClose before collection begins. catch turns
     * an upstream failure into the Error state, which also ends the combo stream inside combine.
     */
    private fun interactiveComboRequest(interactiveComboUid: String): Flow<Deals> =
        interactiveCombosUseCase.getInteractiveCombo(interactiveComboUid)
            .onStart {
                mutableViewState.update { ContactState.Loading }
                interactiveCombosUseCase.onClose()
            }
            .catch { mutableViewState.update { ContactState.Error } }

    /**
     * Uses the lateinit property reference check, because reading the arguments before OnPreLoad
     * would throw.
     */
    private fun isArgsInitialized(): Boolean = ::interactiveComboDetailsArgs.isInitialized

    private fun setArgs(event: AutocompleteState.OnPreLoad) {
        interactiveComboDetailsArgs = event.args
    }

    private fun onLoad() {
        // An Idle event that arrives before OnPreLoad is ignored.
        if (!isArgsInitialized()) return
        job?.cancel()
        // launchIn(this) makes the collection a child of this job, so cancelling job stops it.
        job = viewModelScope.launch(dispatcher.io) {
            combine(
                interactiveComboRequest(interactiveComboDetailsArgs.comboId),
                truckRepository.getCartFlow(),
                quantities
            ) { promo, cart, selected ->
                promotion = promo
                // This render uses the selection from this emission; the seeded selection comes
                // back as the next emission and is rendered then.
                handleFirstExecution(promotion, cart.toDealsQuantityMap(), selected)
                updateViewState(promotion, cart.toDealsQuantityMap(), selected)
            }.launchIn(this)
        }
    }

    private fun resetFirstExecution() {
        this.firstExecution = true
    }

    private fun updateCart() {
        val lineItems = promotion.items
        // Does nothing if the combo has no items. Only items that have an entry in the selection
        // are sent.
        if (lineItems.isNullOrEmpty()) return

        lineItems
            .filter { quantities.value.containsKey(it.id()) }
            .map { lineItem -> createComboItem(lineItem, promotion) }
            .let { quantitiesToUpdate ->
                viewModelScope.launch(dispatcher.io) {
                    val itemsToBeUpdated = InteractiveComboUpdate(
                        promotion,
                        quantitiesToUpdate
                    )
                    // The repository returns each product with its old and new quantity, which
                    // addAllToCart uses for analytics.
                    val updatedProducts = truckRepository.updateInteractiveCombo(
                        itemsToBeUpdated,
                        interactiveComboDetailsArgs.itemPosition,
                        interactiveComboDetailsArgs.sectionPosition
                    )
                    addAllToCart(updatedProducts, lineItems)
                }
            }
    }

    /**
     * Validates the stored selection again against the item's bounds, with 0 and 9999 used when
     * the minimum or maximum is missing.
     */
    private fun createComboItem(promotionItem: CrossDiscountItem, promotion: Deals): InteractiveComboItem {
        val selectedQuantity = quantities.value.getIntOrZero(promotionItem.id())
        val validatedQuantity = validateQuantityUseCase.validate(
            applyEditMethod(EditMethod.FreeForm, selectedQuantity),
            null,
            min = promotionItem.minimumQuantity ?: 0,
            max = promotionItem.maxQuantity ?: 9999
        ).component1()
        // The first step whose end covers the validated quantity is used. A step with no end
        // counts as ending at 9999, so an open-ended step matches any quantity up to that. The
        // price is null if no step matches.
        val selectedPrice = promotion.prices?.pricesByItem?.get(promotionItem.label)?.firstOrNull {
            validatedQuantity <= (it.stepEnd ?: 9999)
        }
        return InteractiveComboItem(promotionItem, selectedPrice, validatedQuantity)
    }

    /**
     * Sums the total prices and counts the products left with a positive quantity. For example,
     * new quantities 2, 0 and 5 with totals 4.0, 0.0 and 10.0 log a count of 2 and a total of
     * 14.0.
     */
    private fun addAllToCart(updatedProducts: List<ProductQuantity>, lineItems: List<CrossDiscountItem>) {
        var totalIncrementAmount: Double = 0.0
        var quantityAdded = 0
        updatedProducts.forEach { product ->
            addComboEvent(lineItems, product, promotion, interactiveComboDetailsArgs.promoSection, interactiveComboDetailsArgs.positionOfCarousel)
            totalIncrementAmount += product.totalPrice
            quantityAdded += if (product.newQuantity > 0) 1 else 0
        }
        interactiveComboSegment.logAddAllProducts(quantityAdded, totalIncrementAmount, "Add All Button")
    }

    private fun addComboEvent(
        lineItems: List<CrossDiscountItem>,
        product: ProductQuantity,
        promotion: Deals,
        promoSection: String,
        positionOfCarousel: Int) {

        // Logs nothing if the item or a price tier can't be found, or if the quantity did not
        // change.
        val lineItem = lineItems.firstOrNull { it.id() == product.id }
        val tier = promotion.prices?.pricesByItem?.get(product.id)?.firstOrNull {
            product.newQuantity <= (it.stepEnd ?: 9999)
        }
        if (lineItem == null || tier == null) return
        if (product.oldQuantity == product.newQuantity) return

        // An old quantity of 0 means added and a new quantity of 0 means removed. Anything else is
        // an edit, for example going from 2 to 5.
        if (product.oldQuantity == 0) {
            interactiveComboSegment.logProductAdded(promotion, tier, lineItem, positionOfCarousel, promoSection, product.newQuantity)
        } else if (product.newQuantity == 0) {
            interactiveComboSegment.logProductRemoved(promotion, tier, lineItem, positionOfCarousel, product.oldQuantity, promoSection)
        } else {
            interactiveComboSegment.logProductQuantityEdited(promotion, tier, lineItem, positionOfCarousel, product.newQuantity, product.oldQuantity, promoSection)
        }
    }

    /**
     * Applies the step for Plus or Minus, then clamps the result through the validator.
     * updateQuantity validates the same value again, and the log records both the quantity before
     * the step and the final one.
     */
    private fun editQuantity(product: ProductCellProps<CrossDiscountItem>, quantity: Int, editMethod: EditMethod) {
        val quantityUpdated = applyEditMethod(editMethod, quantity)
        val newInputQuantity = validateQuantityUseCase.validate(
            quantityUpdated,
            null,
            min = product.item.minimumQuantity ?: 0,
            max = product.item.maxQuantity ?: 9999
        ).component1()

        updateQuantity(product, newInputQuantity)
        interactiveComboSegment.logQuantityInteraction(editMethod, quantity, newInputQuantity)
    }

    /**
     * FreeForm, and any method other than Plus and Minus, passes the quantity through unchanged.
     */
    private fun applyEditMethod(editMethod: EditMethod, quantity: Int): Int {
        return when (editMethod) {
            EditMethod.Plus -> increaseQuantityUseCase.addStepQuantity(quantity)
            EditMethod.Minus -> decreaseQuantityUseCase.decrementByStep(quantity)
            else -> quantity
        }
    }

    /**
     * The mapper builds the screen props from the combo, the selection and the cart quantities.
     */
    private fun updateViewState(
        promotion: Deals,
        cartQuantities: HashMap<String, Int>,
        selectedQuantities: HashMap<String, Int>
    ) {
        mutableViewState.update {
            ContactState.Success(interactiveComboDetailsPropsMapper.map(promotion, selectedQuantities, cartQuantities))
        }
    }

    private fun updateQuantity(product: ProductCellProps<CrossDiscountItem>, quantity: Int) {
        val newInputQuantity = validateQuantityUseCase.validate(
            applyEditMethod(EditMethod.FreeForm,quantity),
            null,
            min = product.item.minimumQuantity ?: 0,
            max = product.item.maxQuantity ?: 9999
        ).component1()

        // The new value is written into a copy, so the StateFlow compares a different map with the
        // old one and emits when the quantity actually changed.
        val newQuantities = HashMap(quantities.value)
        newQuantities[product.id] = newInputQuantity
        quantities.update { newQuantities }
    }
}
