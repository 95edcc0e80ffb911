/*
 * Runs a delivery-date list screen as an MVI view model. Intents arrive through intent() and load
 * delivery windows, mark the preselected window, format fees in the locale currency, and fetch
 * order pricing for the chosen window. All screen data lives in one ViewState that changes through
 * reduceState. Errors and the final result leave as one-shot effects. Analytics calls go through
 * the delegated tracker, and FinishScreen emits its result only after its pricing coroutine ends.
 */
package com.dranero.android.checkout.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.cartcheckout.commons.utilities.BaseMviViewModel
import com.dranero.android.checkout.entity.DeliverySelection
import com.dranero.android.checkout.entity.DeliverySelectionConfig
import com.dranero.android.checkout.entity.DeliveryType
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.parseDateString
import com.dranero.android.checkout.entity.deliverycalendar.DeliveryWindowMonth
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodFetchPricingParam
import com.dranero.android.checkout.viewmodel.usecase.deliveryWindows.FetchDeliveryDateListUseCase
import com.dranero.android.checkout.viewmodel.usecase.pricing.FetchOrderInfoUseCase
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.DeliveryMonthsMapper
import unnamed.LocaleHolder
import unnamed.UseCaseResult

/**
 * Delegating AnalyticsTracker to segmentUseCase means unqualified calls like trackPaymentFailure
 * and trackOrderDetails below run on that same injected tracker.
 */
class DeliveryDateListViewModel(
    private val fetchOrderInfoUseCase: FetchOrderInfoUseCase,
    private val segmentUseCase: AnalyticsTracker,
    private val fetchDeliveryDateListUseCase: FetchDeliveryDateListUseCase,
) : BaseMviViewModel<DeliveryDateListViewModel.Intent, DeliveryDateListViewModel.ViewState, DeliveryDateListViewModel.Effect>(),
    AnalyticsTracker by segmentUseCase {

    override fun createInitialState(): ViewState = ViewState()

    /**
     * Walks months and their dates in list order and returns the first selected window id, or an
     * empty string when nothing is selected; fetchPricing sends this value as is.
     */
    private fun findSelectedWindowId(): String {
        currentState.dates.forEach { deliveryWindowMonth ->
            deliveryWindowMonth.listOfDates.forEach { deliverySelection ->
                if (deliverySelection.isSelected) {
                    return deliverySelection.deliveryWindowId
            }
        }
        }
        return ""
    }

    /**
     * This and hasExpressDates build the (express, alternative) availability pair attached to both
     * date-selection analytics events.
     */
    private fun hasAlternativeDates(): Boolean =
        currentState.dates.any { deliveryWindowMonth ->
            deliveryWindowMonth.listOfDates.any {
                it.alternative
            }
        }

    private fun hasExpressDates(): Boolean =
        currentState.dates.any { deliveryWindowMonth ->
            deliveryWindowMonth.listOfDates.any {
                it.type == DeliveryType.EXPRESS
            }
        }

    override fun intent(intent: Intent) {
        when (intent) {
            is Intent.FetchDeliverySelectionList -> fetchDeliverySelectionList(intent.deliverySelectionConfig)
            is Intent.FetchPricing -> fetchPricing(intent.deliveryConfig)
            is Intent.UpdateSelectedDate -> updateSelectedDate(
                intent.deliverySelection,
                intent.deliveryConfig
            )
            is Intent.FinishScreen -> fetchPricing(intent.deliveryConfig).invokeOnCompletion {
                // invokeOnCompletion fires whether pricing succeeded, failed or was cancelled, so
                // after a failure the result carries the orderInfo from an earlier fetch, which
                // may still be null.
                setEffect { Effect.FinishWithResult(currentState.orderInfo) }
        }
            is Intent.TrackCheckoutLink -> trackPaymentFailure(
                CHECKOUT_SCREEN,
                CHECKOUT_SCREEN,
                DELIVERY_LIST_VIEW_SCREEN,
                DELIVERY_DATE_SECTION
            )
        }
    }

    private fun fetchDeliverySelectionList(deliverySelectionConfig: DeliverySelectionConfig) {
        // On failure the state stays Loading; only the error effect is emitted.
        reduceState { copy(viewResource = ViewResource.Loading) }
        viewModelScope.launch {
            val either = fetchDeliveryDateListUseCase.execute(deliverySelectionConfig)
            when (either) {
                is UseCaseResult.Failure -> setEffect { Effect.NavigateToError(either.error) }
                is UseCaseResult.Success -> {
                    reduceState { copy(viewResource = ViewResource.Content) }
                    // Fires once per successful load, before the list is built, using the cart and
                    // vendor ids from the config.
                    segmentUseCase.trackButtonClick(DELIVERY_LIST_SCREEN, deliverySelectionConfig.cartId, deliverySelectionConfig.vendorId)
                    setupDeliveryDateList(either.value, deliverySelectionConfig)
                }
            }
        }
    }

    /**
     * Returns the launched Job so FinishScreen can wait for it.
     */
    private fun fetchPricing(deliveryConfig: DeliverySelectionConfig) = viewModelScope.launch {
        reduceState { copy(buttonState = State.LOADING) }
        // Date and window come from current state, not the config, so pricing reflects the latest
        // UpdateSelectedDate.
        val deliveryDate = currentState.deliveryDate
        val deliveryWindowId = findSelectedWindowId()
        val paymentMethod = deliveryConfig.paymentMethod
        val payWithPoints = deliveryConfig.payWithPoints
        val paymentMethodParam = PaymentMethodFetchPricingParam(
            paymentMethod = paymentMethod,
            payWithPoints = payWithPoints
        )
        val result = fetchOrderInfoUseCase(
            cartId = deliveryConfig.cartId,
            deliveryWindowId = deliveryWindowId,
            deliveryDate = deliveryDate,
            couponCode = deliveryConfig.couponCode,
            paymentMethodParam = paymentMethodParam
        )
        when (result) {
            is UseCaseResult.Failure -> {
                // A failed price fetch leaves the button disabled until another selection or fetch
                // resets it.
                reduceState { copy(buttonState = State.DISABLED) }
                setEffect { Effect.NavigateToError(result.error) }
            }
            is UseCaseResult.Success -> {
                reduceState { copy(orderInfo = result.value, buttonState = State.DEFAULT) }
            }
        }
    }

    private fun updateSelectedDate(
        selection: DeliverySelection,
        config: DeliverySelectionConfig
    ) {
        // The old date is stored before deliveryDate is overwritten, so trackDeliveryDateChange
        // can compare the two.
        reduceState { copy(previousDeliveryDateFormatted = currentState.deliveryDate) }

        val updatedDates = currentState.dates.map { deliveryWindowMonth ->
            deliveryWindowMonth.copy(listOfDates = deliveryWindowMonth.listOfDates.map {
                // apply mutates the existing DeliverySelection objects in place, so the items in
                // the previous state change too. Only the month objects and their lists are new.
                it.apply {
                    isSelected = it.deliveryWindowId == selection.deliveryWindowId
                }
            }.toMutableList())
    }

        // If the passed selection is one of the list's own instances, the loop above has just set
        // its isSelected to true, giving DEFAULT. A separate copy keeps its own flag.
        reduceState {
            copy(
                deliveryDate = selection.date,
                buttonState = if (selection.isSelected) State.DEFAULT else State.DISABLED,
                dates = updatedDates
            )
        }

        // Analytics run only when the config carries an orderInfo. Selection state updates
        // regardless.
        config.orderInfo?.let { orderInfo ->
            handleDeliverySelection(orderInfo, selection, config)
        }
    }

    // An empty previous date means this is the first date picked on the screen.
    private fun handleDeliverySelection(
        info: OrderInfo,
        selection: DeliverySelection,
        config: DeliverySelectionConfig
    ) {
        currentState.run {
            // A window preselected during load sets deliveryDate, so the first tap after such a
            // load takes the change branch. With no preselection, the first tap goes here.
            if (previousDeliveryDateFormatted.isEmpty()) {
                // selectedDate falls back to -1 when the date string cannot be parsed. No calendar
                // config is passed from this list screen.
                segmentDeliveryDateSelected(
                    orderInfo = info,
                    deliveryDate = selection.date,
                    selectedDate = parseDateString(selection.date)?.timeInMillis ?: -1L,
                    dateAvailability = Pair(hasExpressDates(), hasAlternativeDates()),
                    deliveryDateSelection = selection,
                    deliveryDateCalendarConfig = null,
                    deliverySelectionConfig = config
                )
            } else {
                trackDeliveryDateChange(info, selection, config)
            }
        }
    }

    private fun trackDeliveryDateChange(
        info: OrderInfo,
        selection: DeliverySelection,
        config: DeliverySelectionConfig
    ) {
        // Tapping the already-selected date produces no event, because both strings are equal.
        if (currentState.previousDeliveryDateFormatted != currentState.deliveryDate) {
            trackOrderDetails(
                screenName = DELIVERY_LIST_SCREEN,
                orderInfo = info,
                previousDeliveryDate = currentState.previousDeliveryDateFormatted,
                deliveryDate = currentState.deliveryDate,
                accountId = config.accountId,
                deliveryType = selection.type.toString(),
                dateAvailability = Pair(hasExpressDates(), hasAlternativeDates())
            )
        }
    }

    private fun setupDeliveryDateList(date: List<DeliverySelection>, config: DeliverySelectionConfig) {
        val deliveryWindowId = config.selectedDeliveryWindowId
        var deliveryDate = ""
        var buttonState = State.DISABLED
        val deliveries = DeliveryMonthsMapper.mapItem(date)
        // A null locale falls back to US currency formatting.
        val currency = LocaleHolder.locale
            .let { NumberFormat.getCurrencyInstance(it ?: Locale.US) }
        // Each date gets its flags and formatted strings set in place before being matched against
        // the preselected window id.
        deliveries.forEach {
            it.listOfDates.forEach { dateSelection ->
                formatAmountLeft(dateSelection, currency)
                formatDeliveryFee(dateSelection, currency)
                // If no id matches, deliveryDate stays empty and the button stays DISABLED. If
                // several match, the last one's date wins.
                if (dateSelection.deliveryWindowId == deliveryWindowId) {
                    dateSelection.isSelected = true
                    deliveryDate = dateSelection.date
                    buttonState = State.DEFAULT
                }
            }
    }
        reduceState {
            copy(deliveryDate = deliveryDate, buttonState = buttonState, dates = deliveries)
        }
    }

    // region Price formatting
    private fun formatCurrency(value: Double, currency: NumberFormat) = currency.format(value)

    private fun formatAmountLeft(
        dateSelection: DeliverySelection,
        currency: NumberFormat
    ) {
        // The formatted string is written only when the amount should be displayed; otherwise any
        // existing value is left untouched.
        updateAmountLeftDisplay(dateSelection)
            .takeIf { it }
            ?.let {
                with(dateSelection) {
                    // A null amount yields an empty string here, though a null amount already
                    // fails the display check above.
                    amountLeftToAvoidFeeFormatted = amountLeftToAvoidFee?.run { formatCurrency(this, currency) } ?: ""
    }
            }
    }

    private fun formatDeliveryFee(
        dateSelection: DeliverySelection,
        currency: NumberFormat
    ) {
        // The fee string is formatted only for non-free dates. For example, fee 0.0 marks the date
        // free and leaves formattedDeliveryFee unset.
        updateFreeDeliveryFlag(dateSelection)
            .takeIf { !it }
            ?.let {
                dateSelection.formattedDeliveryFee = formatCurrency(dateSelection.fee, currency)
            }
    }
    // endregion

    private fun updateAmountLeftDisplay(dateSelection: DeliverySelection) = dateSelection.run {
        // The flag is stored on the selection as a side effect and then returned. A null amount
        // becomes -1.0 and so is never shown; exactly 0.0 is not shown either, because the check
        // is strictly greater.
        shouldDisplayAmountLeft =
            (amountLeftToAvoidFee ?: -1.0) > MINIMUM_VALUE_TO_DISPLAY_AMOUNT_LEFT
        shouldDisplayAmountLeft
    }

    private fun updateFreeDeliveryFlag(dateSelection: DeliverySelection) = dateSelection.run {
        // A date counts as free when its fee is 0.0 or its amount left is exactly 0.0. So amount
        // left 0.0 with fee 5.0 is still free and gets no formatted fee.
        isFree = (amountLeftToAvoidFee ?: -1.0) == FREE_DELIVERY_FEE || fee == FREE_DELIVERY_FEE
        isFree
    }

    /**
     * FetchPricing and FinishScreen both reprice. FinishScreen also emits FinishWithResult once
     * that pricing completes.
     */
    sealed class Intent {
        data class FetchDeliverySelectionList(val deliverySelectionConfig: DeliverySelectionConfig) : Intent()
        data class FetchPricing(val deliveryConfig: DeliverySelectionConfig) : Intent()
        data class UpdateSelectedDate(val deliverySelection: DeliverySelection, val deliveryConfig: DeliverySelectionConfig) : Intent()
        data class FinishScreen(val deliveryConfig: DeliverySelectionConfig) : Intent()
        object TrackCheckoutLink : Intent()
    }

    /**
     * previousDeliveryDateFormatted holds the same raw date string as deliveryDate, not a
     * separately formatted value. Empty strings mean no date yet.
     */
    data class ViewState(
        val viewResource: ViewResource = ViewResource.Loading,
        val orderInfo: OrderInfo? = null,
        val previousDeliveryDateFormatted: String = "",
        val deliveryDate: String = "",
        val buttonState: State = State.DISABLED,
        val dates: List<DeliveryWindowMonth> = listOf()
    ) : BaseMviViewModel.MviState

    /**
     * Loading is also the state left behind after a failed list fetch; there is no separate error
     * value.
     */
    sealed class ViewResource {
        object Loading : ViewResource()
        object Content : ViewResource()
    }

    /**
     * NavigateToError carries the error string from the failing use case result.
     */
    sealed class Effect : BaseMviViewModel.MviEffect {
        data class NavigateToError(val error: String) : Effect()
        data class FinishWithResult(val orderInfo: OrderInfo?) : Effect()
    }

    companion object {
        private const val DELIVERY_LIST_SCREEN = "delivery list view"
        private const val CHECKOUT_SCREEN = "checkout_page"
        private const val DELIVERY_LIST_VIEW_SCREEN = "delivery_list_view"
        private const val DELIVERY_DATE_SECTION = "delivery_date"
        /**
         * Both thresholds are 0.0: amounts must be strictly above this to show, and equal to
         * FREE_DELIVERY_FEE to count as free.
         */
        private const val MINIMUM_VALUE_TO_DISPLAY_AMOUNT_LEFT = 0.0
        private const val FREE_DELIVERY_FEE = 0.0
    }
}
