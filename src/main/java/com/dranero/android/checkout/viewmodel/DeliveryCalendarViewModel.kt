/*
 * Fetches order pricing for a chosen delivery date, publishes the progress and result through two
 * LiveData streams, and sends analytics events. fetchPricing launches a coroutine in the view
 * model's own scope and first publishes EmptyState. It then builds request parameters from the
 * calendar config and calls the use case. A failure becomes ErrorState, tagged as no-internet when
 * offline; a success first sends a selection or change event through handleDeliveryDateChange,
 * then publishes LoadedState. Tracking calls reach segmentUseCase through the AnalyticsTracker
 * delegation, and onCleared cancels the scope so pending fetches stop.
 */
package com.dranero.android.checkout.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodFetchPricingParam
import com.dranero.android.checkout.viewmodel.state.TypeErrorStates
import com.dranero.android.checkout.viewmodel.usecase.pricing.FetchOrderInfoUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.NoInternetConnectionContract
import unnamed.OrderState
import unnamed.UseCaseResult
import unnamed.formatTimestamp

internal class DeliveryCalendarViewModel(
    private val fetchOrderInfoUseCase: FetchOrderInfoUseCase,
    private val noInternetConnectionContract: NoInternetConnectionContract,
    private val coroutineContextProvider: CartCheckoutDispatcherProvider,
    private val segmentUseCase: AnalyticsTracker,
    private val cartId: String,
    private val vendorId: String
) : ViewModel(), AnalyticsTracker by segmentUseCase, CoroutineScope {

    /**
     * The standalone Job is the parent of every launched fetch, so cancel() in onCleared stops
     * them all. Because the coroutines assign LiveData.value, which must happen on the main
     * thread, this dispatcher has to be a main-thread one.
     */
    override val coroutineContext: CoroutineContext = Job() + coroutineContextProvider.dispatcher()
    private val pricingStateLive = MutableLiveData<OrderState>(OrderState.IdleState)
    val pricingState: LiveData<OrderState> = pricingStateLive
    /**
     * Receives only loaded states, through postValue, whereas pricingState also passes through
     * EmptyState and ErrorState.
     */
    var pricingStateUpdates = MutableLiveData<OrderState>(OrderState.IdleState)
        private set

    /**
     * Each call launches its own coroutine and earlier fetches are not cancelled, so with
     * overlapping calls the last one to finish sets the final state.
     */
    fun fetchPricing(
        deliveryDate: Long,
        paymentMethod: PaymentMethod?,
        previousDeliveryDate: String,
        deliveryDateCalendarConfig: DeliveryDateCalendarConfig
    ) {
        launch {
            // Observers see the empty state before the network call starts.
            pricingStateLive.value = OrderState.EmptyState
            // This formatted string is the value later compared with previousDeliveryDate, so
            // callers must pass the previous date in the same year-month-day form or every fetch
            // counts as a change.
            val formattedDeliveryDate = deliveryDate.formatTimestamp("yyyy-MM-dd")
            val deliveryWindowId = deliveryDateCalendarConfig.getDeliveryWindowId(deliveryDate)
            // The previous payment method is always null on this screen, and only payWithPoints
            // comes from the config.
            val paymentMethodParams = PaymentMethodFetchPricingParam(
                paymentMethod,
                previousPaymentMethod = null,
                payWithPoints = deliveryDateCalendarConfig.payWithPoints
            )
            val couponCode = deliveryDateCalendarConfig.couponCode
            when (
                val either = fetchOrderInfoUseCase(
                    cartId,
                    deliveryWindowId,
                    formattedDeliveryDate,
                    couponCode,
                    paymentMethodParam = paymentMethodParams
                )
            ) {
                is UseCaseResult.Failure -> {
                    // The use case error is wrapped, and errorType is replaced with NO_INTERNET
                    // only when the connectivity check reports no connection; otherwise ErrorState
                    // keeps its own error type.
                    pricingStateLive.value = OrderState.ErrorState(either.error).apply {
                        if (!noInternetConnectionContract.isConnected()) {
                            errorType = TypeErrorStates.NO_INTERNET
                        }
                    }
                }

                is UseCaseResult.Success -> {
                    val state = OrderState.LoadedState(either.value)
                    // Analytics are sent before either stream is updated, using the raw timestamp
                    // for date-type lookups and the formatted string for comparison.
                    handleDeliveryDateChange(
                        previousDeliveryDate = previousDeliveryDate,
                        orderInfo = either.value,
                        deliveryDate = formattedDeliveryDate,
                        deliveryDateCalendarConfig = deliveryDateCalendarConfig,
                        deliveryDateMillis = deliveryDate
                    )
                    // postValue delivers later on the main loop, while the direct value assignment
                    // on the next line notifies pricingState observers immediately.
                    pricingStateUpdates.postValue(state)
                    pricingStateLive.value = state
                }
            }
        }
    }

    /**
     * Chooses the event from previousDeliveryDate: an empty string means a first selection, and
     * any other value goes to the change check.
     */
    private fun handleDeliveryDateChange(
        previousDeliveryDate: String,
        orderInfo: OrderInfo,
        deliveryDate: String,
        deliveryDateCalendarConfig: DeliveryDateCalendarConfig,
        deliveryDateMillis: Long
    ) {
        // No previous date means this is the first selection
        if (previousDeliveryDate.isEmpty()) {
            // The pair carries express availability first and alternative availability second; the
            // selection arguments are null for a first pick.
            segmentDeliveryDateSelected(
                orderInfo = orderInfo,
                deliveryDate = deliveryDate,
                selectedDate = deliveryDateMillis,
                dateAvailability = Pair(
                    deliveryDateCalendarConfig.hasExpressDate,
                    deliveryDateCalendarConfig.hasAlternativeDate
                ),
                deliveryDateSelection = null,
                deliveryDateCalendarConfig = deliveryDateCalendarConfig,
                deliverySelectionConfig = null
            )
        } else {
            trackDeliveryDateChange(
                previousDeliveryDate,
                deliveryDate,
                orderInfo,
                deliveryDateCalendarConfig,
                deliveryDateMillis
            )
        }
    }

    private fun trackDeliveryDateChange(
        previousDeliveryDate: String,
        deliveryDate: String,
        orderInfo: OrderInfo,
        deliveryDateCalendarConfig: DeliveryDateCalendarConfig,
        deliveryDateMillis: Long
    ) {
        // Picking the same date again sends no event, because the formatted strings are equal.
        if (previousDeliveryDate != deliveryDate) {
            val dateType = deliveryDateCalendarConfig.getDateType(deliveryDateMillis)
            trackOrderDetails(
                screenName = "delivery calendar view",
                orderInfo = orderInfo,
                previousDeliveryDate = previousDeliveryDate,
                deliveryDate = deliveryDate,
                accountId = deliveryDateCalendarConfig.accountId,
                deliveryType = dateType,
                dateAvailability = Pair(
                    deliveryDateCalendarConfig.hasExpressDate,
                    deliveryDateCalendarConfig.hasAlternativeDate
                )
            )
        }
    }

    /**
     * Reports moving from the checkout page to the delivery date calendar, using fixed page and
     * section labels passed to trackPaymentFailure.
     */
    fun trackDeliveryCalendarNavigation() {
        trackPaymentFailure(
            "checkout_page",
            "checkout_page",
            "delivery_calendar_view",
            "delivery_date"
        )
    }

    fun trackDeliveryCalendarScreen() {
        // The click event carries the screen label with the cart and vendor ids given at
        // construction.
        trackButtonClick("delivery calendar view", cartId, vendorId)
    }

    /**
     * Cancelling the scope's Job first ends any in-flight fetch, so it cannot set state after the
     * view model is cleared.
     */
    override fun onCleared() {
        cancel()
        super.onCleared()
    }

    /**
     * Shows only the constructor values, not the current pricing state.
     */
    override fun toString(): String {
        return "DeliveryCalendarViewModel(fetchOrderInfoUseCase=$fetchOrderInfoUseCase, noInternetConnectionContract=$noInternetConnectionContract, coroutineContextProvider=$coroutineContextProvider, segmentUseCase=$segmentUseCase, cartId=$cartId, vendorId=$vendorId)"
    }

    /**
     * Combines the six constructor values with the usual multiplier of 31, matching the fields
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = fetchOrderInfoUseCase.hashCode()
        result = 31 * result + noInternetConnectionContract.hashCode()
        result = 31 * result + coroutineContextProvider.hashCode()
        result = 31 * result + segmentUseCase.hashCode()
        result = 31 * result + cartId.hashCode()
        result = 31 * result + vendorId.hashCode()
        return result
    }

    /**
     * Two instances built with equal dependencies and ids are equal even when their pricing states
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryCalendarViewModel) return false

        if (fetchOrderInfoUseCase != other.fetchOrderInfoUseCase) return false
        if (noInternetConnectionContract != other.noInternetConnectionContract) return false
        if (coroutineContextProvider != other.coroutineContextProvider) return false
        if (segmentUseCase != other.segmentUseCase) return false
        if (cartId != other.cartId) return false
        if (vendorId != other.vendorId) return false

        return true
    }

}
