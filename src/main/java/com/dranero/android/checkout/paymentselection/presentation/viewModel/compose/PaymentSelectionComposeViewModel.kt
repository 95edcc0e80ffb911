/*
 * Drives a payment-method picker: it loads the vendor's payment methods, splits out a
 * pay-with-points option, preselects or restores a choice, and keeps the submit button state in
 * step with the selection. Every intent enters through intent(), which hands it to a private
 * handler that either launches work in viewModelScope or builds a new ViewState through
 * reduceState, reading the latest state through currentState. FetchPaymentMethodList has to run
 * first, because it fills accountId, vendorId, cartId and the list that later selection, tracking
 * and saving read. The selected flag of each PaymentMethodItem is changed in place, so the old and
 * new state lists hold the same item objects. One-shot UI actions go out through setEffect as NoOp
 * or OpenLink.
 */
package com.dranero.android.checkout.paymentselection.presentation.viewModel.compose

import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints.PayWithPointsUiState
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.cartcheckout.commons.utilities.BaseMviViewModel
import com.dranero.android.checkout.paymentselection.presentation.model.PaymentMethodItem
import com.dranero.android.checkout.paymentselection.presentation.model.mapper.PaymentMethodItemMapper
import java.math.BigDecimal
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import unnamed.CartAnalytics
import unnamed.RequestResult
import unnamed.PayWithPointsController
import unnamed.PayWithPointsPaymentMethod
import com.dranero.android.checkout.paymentselection.domain.useCase.PaymentSelectionUseCase
import unnamed.ViewResource

class PaymentSelectionComposeViewModel(
    private val useCase: PaymentSelectionUseCase,
    private val payWithPointsUseCase: PayWithPointsController,
    private val paymentMethodItemMapper: PaymentMethodItemMapper,
    private val tracker: CartAnalytics,
) : BaseMviViewModel<PaymentSelectionComposeViewModel.Intent, PaymentSelectionComposeViewModel.ViewState,
    PaymentSelectionComposeViewModel.Effect>() {

    /**
     * Starts with an Idle resource, an empty list, no pay-with-points state and a DISABLED button.
     */
    override fun createInitialState(): ViewState {
        return ViewState()
    }

    sealed class Intent {
        data class FetchPaymentMethodList(val accountId: String, val vendorId: String, val cartId: String) : Intent()
        data class SelectPaymentMethod(val paymentMethod: PaymentMethodItem) : Intent()
        data class SavePaymentMethod(val vendorId: String) : Intent()
        /**
         * Only recomputes the button state, this time taking the order total into account.
         */
        data class PayWithPointsPaymentMethod(val vendorId: String, val accountId: String) : Intent()
        data class TrackLinkClicked(
            val linkLabel: String,
            val linkName: String,
            val screenName: String,
            val url: String
        ) : Intent()
        object Dismiss : Intent()
    }

    /**
     * accountId, vendorId and cartId stay empty until a successful fetch copies them in.
     */
    data class ViewState(
        val accountId: String = "",
        val vendorId: String = "",
        val cartId: String = "",
        val viewResource: ViewResource = ViewResource.Idle,
        val paymentMethodList: List<PaymentMethodItem> = emptyList(),
        val buttonState: State = State.DISABLED,
        val selectedPaymentMethodItem: PaymentMethodItem? = null,
        val payWithPointsState: PayWithPointsUiState? = null,
        val payWithPointsTitle: String? = null,
    ) : BaseMviViewModel.MviState {
        companion object {
            private val zeroPrice = BigDecimal.ZERO
        }

        /**
         * The checks run in order and the first match disables the button. For example, with no
         * standard method selected, the toggle checked, priceSelected 40 and totalOrder 50, the
         * price is not enough, so the result is DISABLED; with priceSelected 60 it is DEFAULT. A
         * null totalOrder never counts as enough.
         */
        fun calculateButtonState(
            isAnyPaymentMethodSelected: Boolean,
            totalOrder: BigDecimal? = null
        ): State {
            val isPwpPriceInsertedEnough = isPriceEnoughFor(totalOrder)
            return when {
                hasPwpError() -> State.DISABLED
                isPwpPriceMissing(isAnyPaymentMethodSelected, isPwpPriceInsertedEnough) -> State.DISABLED
                isNoPaymentSelected(isAnyPaymentMethodSelected) -> State.DISABLED
                else -> State.DEFAULT
            }
        }

        /**
         * With no pay-with-points state, or no error value, this counts as no error.
         */
        private fun hasPwpError() = payWithPointsState?.hasError?.value ?: false

        private fun isPwpToggleChecked(): Boolean = payWithPointsState?.toggleChecked ?: false

        /**
         * The selected price goes through its string form into a BigDecimal, and a missing price
         * counts as zero. A null totalOrder makes the result false whatever the price is.
         */
        private fun isPriceEnoughFor(totalOrder: BigDecimal?) =
            totalOrder != null && (payWithPointsState?.priceSelected?.toString()
                ?.toBigDecimal() ?: zeroPrice) >= totalOrder

        /**
         * Reads the selected flags held in the list, so it reflects any in-place changes made to
         * the items.
         */
        fun isAnyPaymentMethodSelected() = paymentMethodList.any { it.selected }

        /**
         * Applies only when the toggle stands in for a standard method, so a selected method
         * overrides a low points price.
         */
        private fun isPwpPriceMissing(isAnyPaymentMethodSelected: Boolean, isPwpPriceInsertedEnough: Boolean) =
            !isAnyPaymentMethodSelected && isPwpToggleChecked() && !isPwpPriceInsertedEnough

        /**
         * With the toggle off and nothing selected there is nothing to pay with.
         */
        private fun isNoPaymentSelected(isAnyPaymentMethodSelected: Boolean) =
            (!isPwpToggleChecked() && !isAnyPaymentMethodSelected)

    }

    sealed class Effect : BaseMviViewModel.MviEffect {
        object NoOp : Effect()
        data class OpenLink(val url: String) : Effect()
    }

    override fun intent(intent: Intent) {
        when (intent) {
            is Intent.FetchPaymentMethodList -> fetchPaymentMethodList(intent.accountId, intent.vendorId, intent.cartId)
            is Intent.SelectPaymentMethod -> updateSelectedPaymentMethod(paymentMethod = intent.paymentMethod)
            is Intent.SavePaymentMethod -> savePaymentMethodSelected(vendorId = intent.vendorId)
            is Intent.TrackLinkClicked -> trackLinkClicked(linkEvent = intent)
            is Intent.PayWithPointsPaymentMethod -> payWithPointsSelectedMethod(intent.vendorId, intent.accountId)
            // Dismiss only tracks the back click and leaves the state as it is.
            Intent.Dismiss -> tracker.trackBackClicked()
        }
    }

    /**
     * The total comes back without suspending, and the selection flag comes from the current list.
     */
    private fun payWithPointsSelectedMethod(vendorId: String, accountId: String) {
        val totalOrder = payWithPointsUseCase.getTotalOrder(vendorId, accountId)
        reduceState {
            copy(
                buttonState = calculateButtonState(
                    isAnyPaymentMethodSelected = isAnyPaymentMethodSelected(),
                    totalOrder = totalOrder
                )
            )
        }
    }

    /**
     * The launched coroutine first updates points from the current pay-with-points state, then
     * saves the selected item's id. NoOp is set right away, because launch returns without waiting
     * for the save to finish.
     */
    private fun savePaymentMethodSelected(vendorId: String) {
        viewModelScope.launch {
            payWithPointsUseCase.updatePoints(
                vendorId = vendorId,
                points = currentState.payWithPointsState?.currentPoint,
                isPointsAboveMin = currentState.payWithPointsState?.isPointsAboveMin
            )
            // With nothing selected, only the points update runs.
            currentState.selectedPaymentMethodItem?.also {
                useCase.saveSelectedPaymentMethod(vendorId, it.id)
            }
        }
        setEffect { Effect.NoOp }
    }

    /**
     * On an error, only viewResource changes and the rest of the state stays as it was. The start
     * event is tracked before the request, whatever its result.
     */
    private fun fetchPaymentMethodList(accountId: String, vendorId: String, cartId: String) =
        viewModelScope.launch {
            tracker.trackPaymentSelectionStarted(cartId)
            when (val result = useCase.getAllPaymentMethodsHexa(accountId = accountId, vendorId = vendorId)) {
                is RequestResult.Error -> reduceState { copy(viewResource = ViewResource.Error) }
                is RequestResult.Success -> {
                    // The standard methods go into the list, while the pay-with-points method is
                    // kept apart to build its own UI state.
                    val (standardList, payWithPoints) = payWithPointsUseCase.splitPaymentMethods(result.data)
                    val payWithPointsPaymentMethod: PayWithPointsPaymentMethod? = payWithPoints
                    val paymentItemMapped: List<PaymentMethodItem> =
                        standardList.map {
                            paymentMethodItemMapper.toItem(paymentMethod = it)
                        }.toList()
                    setupPaymentMethodList(
                        paymentMethodList = paymentItemMapped,
                        payWithPointsPaymentMethod = payWithPointsPaymentMethod,
                        vendorId = vendorId,
                        accountId = accountId,
                        cartId = cartId
                    )
                }
            }
        }

    /**
     * Works out the initial selection and the button state, starts the pay-with-points observers,
     * tracks the view event and publishes one combined state.
     */
    private fun setupPaymentMethodList(
        paymentMethodList: List<PaymentMethodItem>,
        payWithPointsPaymentMethod: PayWithPointsPaymentMethod?,
        vendorId: String,
        accountId: String,
        cartId: String,
    ) {
        var isAnyPaymentMethodSelected = false
        var selectedPaymentMethodItem: PaymentMethodItem? = null
        val totalOrder = payWithPointsUseCase.getTotalOrder(vendorId, accountId)

        val payWithPointsState =
            payWithPointsUseCase.createUiState(payWithPointsPaymentMethod, vendorId, accountId)

        // A single method without pay-with-points is preselected; otherwise the saved method is restored
        if (paymentMethodList.size == 1 && payWithPointsState == null) {
            // For example, one card and no pay-with-points state gives a preselected card and a
            // DEFAULT button, with no lookup of a saved method.
            isAnyPaymentMethodSelected = true
            val singlePaymentMethod = paymentMethodList[0]
            singlePaymentMethod.selected = true
            selectedPaymentMethodItem = singlePaymentMethod
        } else {
            val savedPaymentMethod = useCase.getSelectedPaymentMethod(vendorId)
            // The saved method is matched by description, not by id. If several items share that
            // description, all of them are marked selected and the last one becomes
            // selectedPaymentMethodItem.
            savedPaymentMethod?.let { savedItem ->
                paymentMethodList.forEach { paymentMethodItem ->
                    if (paymentMethodItem.description == savedItem.description) {
                        paymentMethodItem.selected = true
                        selectedPaymentMethodItem = paymentMethodItem
                        isAnyPaymentMethodSelected = true
                    }
                }
            }
        }
        // The observers start only when a pay-with-points UI state exists.
        payWithPointsState?.also {
            observePayWithPointsEvents(it, vendorId = vendorId, cartId = cartId)
        }
        tracker.trackPaymentSelectionViewed(
            cartId,
            payWithPointsState?.isPointsAboveMin,
            payWithPointsState?.pointsAvailable?.toString()
        )
        // viewResource is Empty when there are no standard methods, even if a pay-with-points
        // option exists.
        reduceState {
            copy(
                accountId = accountId,
                vendorId = vendorId,
                cartId = cartId,
                viewResource = if (paymentMethodList.isEmpty()) ViewResource.Empty else ViewResource.Content,
                paymentMethodList = paymentMethodList,
                buttonState = calculateButtonState(
                    isAnyPaymentMethodSelected = isAnyPaymentMethodSelected,
                    totalOrder = totalOrder
                ),
                selectedPaymentMethodItem = if (isAnyPaymentMethodSelected) {
                    selectedPaymentMethodItem
                } else {
                    null
                },
                payWithPointsState = payWithPointsState,
                payWithPointsTitle = payWithPointsPaymentMethod?.messages?.title
            )
        }
    }

    /**
     * Both flows are collected in viewModelScope, so they run until the view model is cleared.
     */
    private fun observePayWithPointsEvents(
        payWithPointsUiState: PayWithPointsUiState,
        vendorId: String,
        cartId: String,
    ) {
        payWithPointsUseCase.createToggleCheckedEvent(
            payWithPointsUiState,
            vendorId,
            cartId
        ).launchIn(viewModelScope)

        payWithPointsUseCase.createQuantityInteractionEvent(
            payWithPointsUiState,
            vendorId,
            cartId
        ).launchIn(viewModelScope)
    }

    /**
     * The link is tracked first, and the UI then gets OpenLink to open the URL.
     */
    private fun trackLinkClicked(linkEvent: Intent.TrackLinkClicked) {
        tracker.trackLinkClicked(
            linkLabel = linkEvent.linkLabel,
            linkName = linkEvent.linkName,
            screenName = linkEvent.screenName,
            url = linkEvent.url
        )
        setEffect { Effect.OpenLink(linkEvent.url) }
    }

    private fun updateSelectedPaymentMethod(paymentMethod: PaymentMethodItem) {
        var isAnyPaymentMethodSelected = false
        // The selection event is tracked only when nothing was selected before, so later changes
        // of method are not tracked.
        if (currentState.paymentMethodList.any { it.selected }.not()) {
            currentState.let {
                tracker.trackPaymentMethodSelected(
                    accountId = it.accountId,
                    cartId = it.cartId,
                    vendorId = it.vendorId,
                    paymentMethod = paymentMethod.description
                )
            }
        }
        // map changes the existing items in place and returns those same objects. The item with
        // the matching description is selected and every other item is cleared.
        val paymentMethodList = currentState.paymentMethodList.map {
            if (it.description == paymentMethod.description) {
                it.selected = true
                isAnyPaymentMethodSelected = true
            } else {
                it.selected = false
            }
            it
        }.toList()
        // selectedPaymentMethodItem takes the passed item even if no description matched. The
        // button is computed without an order total.
        reduceState {
            copy(
                paymentMethodList = paymentMethodList,
                buttonState = calculateButtonState(isAnyPaymentMethodSelected = isAnyPaymentMethodSelected),
                selectedPaymentMethodItem = paymentMethod
            )
        }
    }
}
