package com.dranero.android.checkout.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.payment.models.paymentresult.PaymentResult
import com.dranero.android.cartcheckout.commons.customviews.rewards.RewardsViewData
import com.dranero.android.cartcheckout.commons.utilities.BaseMviViewModel
import com.dranero.android.checkout.entity.Cache
import com.dranero.android.checkout.entity.CheckoutMessage
import com.dranero.android.checkout.entity.CouponItem
import com.dranero.android.checkout.entity.Empties
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.entity.paymentmethod.PayWithPointsSummary
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.remoteconfig.EmptiesType
import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import com.dranero.android.checkout.entity.tracking.OrderCompletedTrackingAttributes
import com.dranero.android.checkout.entity.viewObjects.composables.PaymentMethodCardVO
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import com.dranero.android.checkout.viewmodel.usecase.deliveryWindows.FetchDeliveryWindowUseCase
import kotlinx.coroutines.launch
import unnamed.CheckoutSummary
import unnamed.CheckoutTracker
import unnamed.ConfigurationState
import unnamed.EmptiesUseCase
import unnamed.FreeGoodState
import unnamed.OrderInfoState
import unnamed.OrderItem
import unnamed.PayWithPointsRepository
import unnamed.PoNumberSettings

/**
 * Tracking calls such as trackFreeGoodsShown go to delegate through interface delegation.
 */
class CheckoutContentHexaDsmViewModel(
    private val fetchConfigurationUseCase: FetchConfigurationUseCase,
    private val fetchDeliveryWindowUseCase: FetchDeliveryWindowUseCase,
    private val emptiesUseCase: EmptiesUseCase,
    private val delegate: CheckoutTracker,
    private val analyticsTracker: PayWithPointsRepository,
    val cartId: String,
    val vendorId: String
) : BaseMviViewModel<CheckoutContentHexaDsmViewModel.ViewAction, CheckoutContentHexaDsmViewModel.CheckoutViewState, CheckoutContentHexaDsmViewModel.ViewEffect>(), CheckoutTracker by delegate {

    /**
     * Update Empties ViewData
     */
    fun updateEmptiesViewData(emptiesInfo: Empties?) = viewModelScope.launch {
        val emptiesViewData = emptiesUseCase.getEmptiesViewData(emptiesInfo)
        setState { copy(emptiesViewData = emptiesViewData) }
    }

    /**
     * Each getter below calls the use case again. Values are not held in the view model between
     * calls.
     */
    fun getCache(): Cache = fetchConfigurationUseCase(cartId)

    fun getConfirmProceedToCheckoutWithoutDate(): Boolean = getCache().confirmProceedToCheckoutWithoutDate

    // Falls back to -1 when the cached delivery date can't be read
    fun getDeliveryDate(): Long = runCatching { getCache().deliveryDate }.getOrDefault(-1L)

    fun getDeliveryInstructions() = getCache().deliveryInstructions

    fun getDeliveryRange() = getCache().deliveryRange

    fun getPickupInfo() = getCache().pickupInfo

    fun getPoDate() = getCache().poDate

    fun getPoNumber() = getCache().poNumber

    fun getPreviousPaymentMethodSelected() = getCache().previousPaymentMethodSelected

    fun getTermsOfSales() = getCache().termsOfSales

    fun updateMessages(messages: List<CheckoutMessage>) {
        setState { copy(messages = messages) }
    }

    // Updates order from loaded OrderInfo
    fun updateOrderInfoState(orderInfo: OrderInfo) {
        // The order of these steps matters. updateFreeGoodState reads orderInfoState from the
        // current state, so it must run after the setState that stores the Success.
        // updateEmptiesViewData and updateOrderSummaryState launch coroutines, so their state
        // changes may land after the later steps here.
        OrderInfoState.Success(orderInfo).let {
            updateSubClient(it)
            updateRewardsViewData(orderInfo.rewardsViewData)
            updateMessages(orderInfo.checkoutMessages)
            updateOrderSummaryState(orderInfo)
            updateVendorViewData(orderInfo.vendor)
            updateEmptiesViewData(orderInfo.empties)
            updateOrderItems(orderInfo.products)
            updateDeliveryWindowState(orderInfo)
            updatePromoCodeStatus(orderInfo.couponItem)
            saveOrderTotal(orderInfo.orderSummary)
            updatePayWithPointsSummary(orderInfo.summary)
            setState { copy(orderInfoState = it) }
            updateFreeGoodState()
            updatePaymentSelectedMethods(orderInfo.paymentMethodList)
        }
    }

    fun updateEmptyKegsViewData(selectedEmptyKeg: EmptiesType) {
        setState { copy(emptiesType = selectedEmptyKeg) }
    }

    /**
     * Update all cart items to order state
     */
    fun updateOrderItems(orderItems: List<OrderItem>) {
        // If configuration has not loaded successfully, featureFlags becomes null and overwrites
        // any earlier value.
        val configuration =
            (getCurrentState().configurationState as? ConfigurationState.Success)
                ?.featureFlags
        setState { copy(featureFlags = configuration, orderItems = orderItems) }
    }

    fun updateOrderSummaryState(orderInfo: OrderInfo) = viewModelScope.launch {
        setState { copy(orderSummary = orderInfo.orderSummary) }
    }

    /**
     * Update Order Delivery Windows States
     */
    fun updateDeliveryWindowState(orderInfo: OrderInfo) {
        val deliveryDate = orderInfo.deliveryDateInMillis
        val deliveryTime = orderInfo.interest?.details?.description.orEmpty()
        val deliveryWindowState = getCurrentState().deliveryWindowsState
        // Only a Loaded state is updated. Any other delivery-windows state leaves this call doing
        // nothing.
        if (deliveryWindowState is DeliveryWindowsState.Loaded) {
            // The Loaded object is mutated in place before it is re-applied, so earlier holders of
            // the same instance see the new date and time too.
            deliveryWindowState.apply {
                // The old date is kept before it is overwritten so the change check below can
                // compare the two.
                previousSelectedDate = selectedDate
                selectedDate = deliveryDate
                selectedTime = deliveryTime
                fetchDeliveryWindows(deliveryWindowState)
                // Tracking fires only when the selected date actually changed. Reloading the same
                // order does not track it again.
                if (previousSelectedDate != selectedDate) {
                    trackDeliveryWindowsLoaded(orderInfo, deliveryWindowState)
                }
                applyDeliveryWindowsState(deliveryWindowState)
            }
        }
    }

    fun initializePaymentMethodFlow() = viewModelScope.launch {
        // The collection runs until viewModelScope is cancelled, and each emission replaces the
        // selected method and installment. Calling this twice starts two collectors.
        paymentMethodUseCase.observePaymentMethod(cartId).collect { (paymentMethod, installment) ->
            setState { copy(selectedPaymentMethod = paymentMethod, selectedInstallment = installment) }
        }
    }

    fun updatePayWithPointsSummary(payWithPoints: CheckoutSummary) {
        val amount = payWithPoints.payWithPointsInfo?.amount
        analyticsTracker.updateSummary(
            PayWithPointsSummary(amount)
        )
    }

    fun updateFreeGoodState() {
        val orderInfoState = getCurrentState().orderInfoState
        // Without a loaded order there is nothing to show, so any earlier free-good state is
        // cleared.
        if (orderInfoState !is OrderInfoState.Success) {
            setState { copy(freeGoodState = null) }
            return
        }
        val orderInfo = orderInfoState.orderInfo
        val freeGoodState: FreeGoodState = when {
            (orderInfo.onlyOptionalFreeGoods && orderInfo.anyFreeGoodsSelected) || orderInfo.maxedFreeGoods -> {
                trackFreeGoodsShown(orderInfo.freeGoods, orderInfo.cartId)
                FreeGoodState.Selected(orderInfo)
            }
            orderInfo.freeGoods.isNotEmpty() -> FreeGoodState.Available(orderInfo)
            else -> FreeGoodState.Unavailable
        }
        setState { copy(freeGoodState = freeGoodState) }
    }

    /**
     * Update Pick up information in the delivery windows state
     * and fetch pricing again with the current coupon code
     */
    fun updatePickupInfo(pickupInfo: PickupInfo?) = viewModelScope.launch {
        val deliveryWindowsState = getCurrentState().deliveryWindowsState
        // The pickup info is written into the current state object, which is then re-emitted.
        deliveryWindowsState.deliveryInfo.pickupInfo = pickupInfo
        emitDeliveryWindowsState(deliveryWindowsState)
        val orderInfoState = getCurrentState().orderInfoState as? OrderInfoState.Success
        // Pricing is re-fetched even when there is no coupon, so a pickup change always refreshes
        // prices.
        val couponCode = orderInfoState?.orderInfo?.couponItem?.couponCode ?: ""
        handleIntent(ViewAction.FetchPricingData(couponCode))
    }

    fun updatePaymentMemoryAndGoToFintechPayment(orderInfo: OrderInfo) = viewModelScope.launch {
        setEffect { ViewEffect.GoToFintechPayment(orderInfo) }
    }

    fun updatePaymentResult(pairPaymentResultButton: Pair<PaymentResult, Boolean>, hasEmpties: Boolean) =
        viewModelScope.launch {
            val (paymentResult, isButtonEnabled) = pairPaymentResultButton
            setState {
                copy(
                    paymentResult = paymentResult,
                    isPaymentButtonEnabled = isButtonEnabled,
                    hasEmpties = hasEmpties
                )
            }
        }

    fun updatePaymentSelectedMethods(paymentMethods: List<PaymentMethod>) {
        if (isPaymentMethodSelectionEnabled()) {
            // Only methods with selected == true are kept, so a null flag counts as not selected.
            // When selection is disabled, the previous list is left untouched.
            paymentMethods.filter { it.selected == true }.let {
                setState { copy(selectedPaymentMethods = it) }
            }
        }
    }

    fun updatePoNumberState(poNumberSettings: PoNumberSettings, featureFlags: FeatureFlags) {
        setState {
            copy(
                poNumberSettings = poNumberSettings,
                featureFlags = featureFlags,
                poNumber = getPoNumber()
            )
        }
    }

    suspend fun onOrderCompleted(
        orderSubmitted: OrderSubmitted,
        configurationState: ConfigurationState.Success,
        orderInfo: OrderInfo,
        deliveryWindowState: DeliveryWindowsState.Loaded?,
        accountId: String,
        isPayWithPointsAvailable: Boolean?
    ) {
        // The submission is handled first, then tracked. The ordered SKUs are saved last, so a
        // failure in the earlier steps skips saving them.
        handleOrderSubmitted(orderSubmitted, configurationState, orderInfo)
        trackOrderCompleted(
            OrderCompletedTrackingAttributes(
                orderSubmitted,
                orderInfo,
                deliveryWindowState?.hasAlternativeDates,
                accountId,
                deliveryWindowState?.selectedDeliveryWindow,
                isPayWithPointsAvailable,
                getCurrentState().selectedTip
            )
        )
        fetchConfigurationUseCase.saveOrderedProducts(cartId, orderInfo.products.map { it.sku })
    }

    fun updatePromoCodeStatus(couponItem: CouponItem?) {
        setEffect { ViewEffect.UpdatePromoCodeStatus(couponItem) }
    }

    fun updatePromoCodeViewData(showPromoCode: Boolean) {
        setState { copy(showPromoCode = showPromoCode) }
    }

    fun updateRewardsViewData(rewardsViewData: RewardsViewData?) {
        rewardsViewData?.let {
            // Rewards are shown only for an enrolled user with a non-empty list. Otherwise they
            // are cleared to null.
            if (it.userEnrolled && it.provideTheRightList().isNotEmpty()) {
                setState { copy(rewardsViewData = it) }
            } else {
                setState { copy(rewardsViewData = null) }
            }
            // The let block ends in Unit so its result is never null. That leaves the run branch
            // for a null rewardsViewData only.
            Unit
        } ?: run {
            setState { copy(rewardsViewData = null) }
        }
    }

    fun initializePaymentMethodState(orderInfo: OrderInfo) {
        val usesPayWithPoints = orderInfo.summary.usesPayWithPoints
        // With selection disabled, the card is cleared. Pay-with-points shows a single card built
        // from analyticsTracker.paymentMethod. Otherwise the methods are loaded for the order.
        if (isPaymentMethodSelectionEnabled()) {
            if (usesPayWithPoints) {
                setState {
                    copy(
                        paymentMethodCard = PaymentMethodCardVO(listOf(analyticsTracker.paymentMethod), true)
                    )
                }
            } else {
                loadPaymentMethods(orderInfo)
            }
        } else {
            setState { copy(paymentMethodCard = null) }
        }
    }

    override fun createInitialState(): CheckoutViewState {
        return CheckoutViewState()
    }

    sealed class Mode {
        object Primary : Mode()

        object Secondary : Mode()

        object Tertiary : Mode()
    }

    companion object
}
