package com.dranero.android.checkout.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranero.android.cartcheckout.commons.model.OrderSummary
import com.dranero.android.cartcheckout.commons.utilities.BaseMviViewModel
import com.dranero.android.checkout.customview.hexaDsm.PickupOrDeliverySelector
import com.dranero.android.checkout.entity.FreeGood
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.entity.parseDateString
import com.dranero.android.checkout.entity.remoteconfig.TermsOfSales
import com.dranero.android.checkout.entity.viewObjects.checkout.SubClientVO
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import com.dranero.android.checkout.viewmodel.usecase.deliveryWindows.FetchDeliveryWindowUseCase
import com.dranero.android.checkout.viewmodel.usecase.paymentMemory.SavePaymentMemoryUseCase
import unnamed.AccountState
import unnamed.AnalyticsTracker
import unnamed.EmptiesRepository
import unnamed.OrderState
import unnamed.OrderSummaryEvent
import unnamed.PaymentMethodSelector
import unnamed.PaymentMethodUseCase
import unnamed.SealedState
import unnamed.Vendor
import unnamed.toStartOfDay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * ViewModelo que se encarga de manager el estado de la pantalla de Checkout.
 */
public class CheckoutContentHexaDsmViewModel(
    private val fetchConfigurationUseCase: FetchConfigurationUseCase,
    private val fetchDeliveryWindowUseCase: FetchDeliveryWindowUseCase,
    private val emptiesUseCase: EmptiesRepository,
    private val delegate: AnalyticsTracker,
    private val savePaymentMemoryUseCase: SavePaymentMemoryUseCase,
    private val analyticsTracker: PaymentMethodUseCase,
    private val payWithPointsUseCase: PaymentMethodSelector,
    private val cartId: String,
    private val vendorId: String
) : BaseMviViewModel<ViewAction, CheckoutViewState, ViewEffect>(),
    AnalyticsTracker {

    /**
     * Loading, success and error modes passed to updateCheckoutViewState.
     */
    protected sealed class Mode {
        object Loading : Mode()
        object Success : Mode()
        object Error : Mode()
    }

    protected fun initializeStateCollect(): Job {
        return viewModelScope.launch {
            // Recomputes the submit button state on every emission of the screen state, so any
            // change to order, delivery, account, payment or terms is reflected without each
            // handler calling it.
            state.collect { updateSubmitOrderButtonState() }
        }
    }

    /**
     * Actualiza el estado de la pantalla.
     */
    private fun updateSubClientState(loadedState: OrderState.LoadedState) {
        // Sub-clients can show only for a successfully loaded account whose feature flags allow
        // it; missing flags count as disabled.
        val subClientStatus = when (val accountState = currentState.accountState) {
            is AccountState.Success ->
                accountState.featureFlags?.shouldShowSubClients ?: false
            else -> {
                false
            }
        }
        val viewObj = if (loadedState.orderInfo.anySubClientSelected) {
            OrderSummaryEvent.ShowSubClients(loadedState.orderInfo)
        } else {
            OrderSummaryEvent.ButtonSelect(loadedState.orderInfo)
        }
        // Both the account flag and the order's own sub-client setting must be enabled.
        val showSubClient = subClientStatus && (loadedState.orderInfo.subClientParams?.enabled ?: false)
        val subClientVO = SubClientVO(viewObj, showSubClient)
        reduceState { copy(subClient = subClientVO) }
    }

    private fun insertDeliveryWindowsInfo(state: DeliveryWindowsState, info: OrderInfo) {
        // Pickup selector data is applied for every delivery state, not only the loaded one.
        insertPickupSelectorInfo(state, info)
        if (state is DeliveryWindowsState.Loaded) {
            val interestMessage = info.interest?.details?.description.orEmpty()
            val allowedDeliveryDates = info.minimumOrderInfo?.allowedDeliveryDates ?: emptyList()
            // Missing minimum order info is treated as 100 percent achieved, so the automatic date
            // selection below is skipped.
            val achievementProgress = info.minimumOrderInfo?.achievementProgress ?: 100
            state.setInterestMessage(interestMessage)
            state.setAllowedDeliveryDates(allowedDeliveryDates)
            state.setAchievementProgress(achievementProgress)
            // Picks the first allowed date only when the minimum order rule is enabled, progress
            // is below 100 and at least one allowed date exists.
            if (state.isMinimumOrderEnabled && achievementProgress < 100 && allowedDeliveryDates.isNotEmpty()) {
                // -1 when the allowed date can't be parsed
                val allowedDateMillis = allowedDeliveryDates.firstOrNull()
                    ?.let { parseDateString(it) }
                    ?.toStartOfDay()
                    ?.timeInMillis ?: -1L
                state.onMinimumOrderDateSelected.invoke(allowedDateMillis)
            }
        }
    }

    private fun updateSubmitOrderButtonState() {
        val orderInfo = (currentState.orderState as? OrderState.LoadedState)?.orderInfo
        val deliveryState = currentState.deliveryWindowState as? DeliveryWindowsState.Loaded
        val accountState = currentState.accountState as? AccountState.Success
        val rangeState = currentState.deliveryWindowState as? DeliveryWindowsState.Range
        val deliveryDateSatisfied = isDeliveryDateSatisfied(accountState, deliveryState)
        val rangeSatisfied = rangeState != null
        val pickupInfoState =
            currentState.deliveryWindowState.pickupState.pickupInfo?.isEmpty() == false
        val paymentMethodSelected = needsPaymentMethod()
        val areTermsSatisfied = isTermsSatisfied()
        // With no loaded order this is false, so the button can never become active before the
        // order loads.
        val isErrorMessageEmpty = orderInfo?.isEmptyErrorMessages() ?: false
        val selectedPaymentMethod = payWithPointsUseCase.selectPaymentMethod(
            currentState.paymentMethodCard?.paymentMethodsSelected
        )
        val selectedPaymentHasExternalIntegration =
            selectedPaymentMethod?.metadata?.bees?.hasExternalIntegration
        val mustHaveOrderCreated =
            selectedPaymentMethod?.metadata?.bees?.mustHaveOrderCreated
        // Any one of a satisfied delivery date, a delivery range state or non-empty pickup info is
        // enough.
        val isPaymentDateOrPickupOk = ((deliveryDateSatisfied || rangeSatisfied) || pickupInfoState)
        // Evaluates as `(required ?: false) && anySubClientSelected != true`, then negated. It is
        // true unless sub-clients are required and none is selected, and a missing order or
        // missing rules count as not required.
        val areSubClientsOk =
            (orderInfo?.subClientParams?.rules?.required ?: false &&
                orderInfo?.anySubClientSelected != true).not()

        val payment =
            (isPaymentDateOrPickupOk && paymentMethodSelected && areTermsSatisfied && isErrorMessageEmpty)
        // The button is active only when every check passes and the selected payment method
        // reports an external integration or needs the order created first. If every check passes
        // without either flag, the button goes to the error state; otherwise it stays idle.
        val groupState = if (payment && (selectedPaymentHasExternalIntegration == true || mustHaveOrderCreated == true) &&
            areSubClientsOk
        ) {
            SealedState.ActiveState
        } else {
            if (payment && areSubClientsOk) {
                SealedState.ErrorState
            } else {
                SealedState.IdleState
            }
        }
        reduceState { copy(submitOrderButtonState = groupState) }
    }

    private fun insertPickupSelectorInfo(state: DeliveryWindowsState, info: OrderInfo) {
        // Restores the user's last pickup or delivery choice onto the incoming state.
        state.setChoice(currentState.lastChoice)
        state.pickupState.apply {
            setPickupAllowed(info.pickupAllowed)
            // Falls back to an empty PickupInfo when none is stored, so the pickup state never
            // receives null here.
            setPickupInfo(currentPickupInfo() ?: PickupInfo())
            setOnPickupClick { onPickupSelectorClicked() }
        }
        state.setAllowedMethods(info.allowedMethods)
        state.setOrderLimitMessages(info.orderLimitMessages)
    }

    /**
     * Actualiza el estado de los terminos de venta.
     */
    private fun updateTermsOfSalesState(termsOfSale: TermsOfSales) {
        reduceState {
            copy(
                termsOfSales = termsOfSale,
                onTermsOfSalesCheckedChange = { checked -> handleIntent(ViewAction.UpdateTermsOfSales(checked)) }
            )
        }
    }

    private fun lastChoiceDelivery() {
        // Choosing delivery clears the stored pickup info and the pickup info in the state, so a
        // stale pickup is not submitted.
        fetchConfigurationUseCase.savePickupInfo(null)
        val data = currentState.deliveryWindowState

        data.setChoice(PickupOrDeliverySelector.Companion.Choice.DELIVERY)
        data.pickupState.setPickupInfo(null)
        updateDeliveryWindowState(data)

        reduceState { copy(lastChoice = PickupOrDeliverySelector.Companion.Choice.DELIVERY) }
    }

    private fun lastChoicePickup(loadedState: OrderState.LoadedState) {
        // Choosing pickup clears the order's delivery date and window, and stores -1L with an
        // empty string as the saved delivery window.
        loadedState.orderInfo.deliveryDate = ""
        loadedState.orderInfo.deliveryWindowId = null
        fetchConfigurationUseCase.saveDeliveryWindow(-1L, "")
        reduceState { copy(lastChoice = PickupOrDeliverySelector.Companion.Choice.PICKUP) }
    }

    private fun saveOrderTotal(orderSummary: OrderSummary?) {
        // A missing summary is saved as a zero total.
        analyticsTracker.saveTotalOrder(orderSummary?.total ?: BigDecimal.ZERO)
    }

    private fun updateVendorViewData(vending: Vendor) {
        reduceState { copy(vendor = vending) }
    }

    private fun updateToolbarViewData(toolbarTitle: String) {
        reduceState { copy(toolbarTitle = toolbarTitle) }
    }

    private fun navigatePaymentSelection() {
        // The account id is empty when the account is not loaded successfully.
        val accountId = (currentState.accountState as? AccountState.Success)?.accountCommons?.accountId.orEmpty()
        sendEffect { ViewEffect.NavigateToPaymentSelection(accountId, cartId) }
    }

    /**
     * Processa a intenção do usuário na tela.
     */
    override fun handleIntent(intent: ViewAction) {
        when (intent) {
            ViewAction.ClearSegment -> {
                startScreen()
            }
            ViewAction.Dismiss -> {
                restoreScreen()
            }

            is ViewAction.UpdateOrderInfo -> updateOrderInfoState(intent.info)
            is ViewAction.UpdateConfirmWithoutDeliveryDate -> updateConfirmProceedToCheckoutWithoutDate(intent.confirm)
            is ViewAction.UpdatePickupInfo -> updatePickupInfo(intent.pickupInfo)
            ViewAction.ConfirmDelivery -> updateFreeGoodState()
            is ViewAction.UpdatePaymentResult -> updatePaymentResult(intent.pair, intent.success)
            is ViewAction.SavePONumber -> handleConfigurationUpdate(intent)
            is ViewAction.ClearPreviousSelection -> selectDeliveryOption(intent.choice)
            is ViewAction.NavigateToDeliveryDate -> deliveryWindowLoaded(intent.loaded)
            ViewAction.Submit -> navigatePickup()
            is ViewAction.SubClientButtonClick -> selectSubClient(intent.subClient)

            is ViewAction.SegmentLinkClicked -> trackDeliveryOption(
                intent.linkLabel,
                intent.linkName,
                "checkout_page"
            )
            is ViewAction.SegmentButtonClicked -> {
                trackPaymentSuccess(
                    intent.buttonName, intent.buttonLabel, "checkout_page",
                    "cart_page"
                )
            }
            ViewAction.Cancel -> navigatePoDetails()
            ViewAction.Back -> navigatePaymentSelection()
            is ViewAction.FetchPricingData -> {
                updateCheckoutViewState(Mode.Loading)
                // The completion handler gets the throwable, or null on success, and passes it to
                // handleError.
                fetchPricing(intent.couponCode).invokeOnCompletion { handleError(it) }
            }

            is ViewAction.UpdateTermsOfSales -> {
                updateTermsOfSalesChecked(intent.flag)
                // Recalculated right away so the button reflects the checkbox change.
                updateSubmitOrderButtonState()
            }
            is ViewAction.CheckPickupAndSubmit -> checkPickupAndSubmit(intent.flag)

            ViewAction.Retry -> trackCheckoutStep(cartId, vendorId)
            is ViewAction.FreeGoodsButtonClicked -> selectFreeGoods(intent.freeGoodId)
            is ViewAction.SaveDeliveryInstructions -> {
                fetchCart(intent.text)
                applyDeliveryInstructions(intent.enabled, intent.text)
            }
            is ViewAction.SegmentCheckboxInteraction -> trackFlag(intent.checked, intent.checkboxLabel)
            is ViewAction.ValidateAndSubmitOrder -> submitOrder(intent.flag)
            is ViewAction.NavigateToAccount -> setupMessageNavigators(intent.message)
            is ViewAction.ClearPoNumber -> trackPaymentFailure(
                "cart_page", "cart_page",
                "checkout_page", "header"
            )
        }
    }

    override fun trackPaymentSuccess(buttonName: String, buttonLabel: String, screenName: String, referrer: String) {
        delegate.trackPaymentSuccess(buttonName, buttonLabel, screenName, referrer)
    }

    override fun trackDeliveryWindowsUpdate(
        pricingStateValue: OrderState,
        deliveryWindowStateValue: DeliveryWindowsState
    ) {
        delegate.trackDeliveryWindowsUpdate(pricingStateValue, deliveryWindowStateValue)
    }

    override fun trackPageView(screenName: String?) {
        delegate.trackPageView(screenName)
    }

    override fun trackDeliveryOption(linkLabel: String, linkName: String, screenName: String) {
        delegate.trackDeliveryOption(linkLabel, linkName, screenName)
    }

    override fun trackFreeGoodsShown(freeGoods: List<FreeGood>, cartId: String) {
        delegate.trackFreeGoodsShown(freeGoods, cartId)
    }

    override fun trackPaymentFailure(
        destinationScreenName: String,
        destinationSectionName: String,
        screenName: String,
        sectionName: String
    ) {
        delegate.trackPaymentFailure(destinationScreenName, destinationSectionName, screenName, sectionName)
    }

    companion object
}
