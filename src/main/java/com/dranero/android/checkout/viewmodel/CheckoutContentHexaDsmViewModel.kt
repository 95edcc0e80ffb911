package com.dranero.android.checkout.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranero.android.cartcheckout.commons.utilities.AccountNavigateEnum
import com.dranero.android.cartcheckout.commons.utilities.BaseMviViewModel
import com.dranero.android.checkout.entity.CheckoutMessage
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.toOrderSubmittedFlags
import com.dranero.android.checkout.entity.tracking.OrderSubmittedTrackingAttributes
import com.dranero.android.checkout.utils.firstMessage
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import com.dranero.android.checkout.viewmodel.usecase.deliveryWindows.FetchDeliveryWindowUseCase
import com.dranero.android.checkout.viewmodel.usecase.paymentMemory.SavePaymentMemoryUseCase
import com.dranero.android.checkout.viewmodel.usecase.pricing.FetchOrderInfoUseCase
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AccountState
import unnamed.AnalyticsTracker
import unnamed.CheckoutRepository
import unnamed.EmptiesRepository
import unnamed.LocaleHolder
import unnamed.OrderState
import unnamed.OrderSummaryViewDataMapper
import unnamed.PaymentMethodSelector
import unnamed.PaymentMethodUseCase

internal class CheckoutContentHexaDsmViewModel(
    private val configurationUseCase: FetchConfigurationUseCase,
    private val deliveryWindowsUseCase: FetchDeliveryWindowUseCase,
    private val orderInfoUseCase: FetchOrderInfoUseCase,
    private val orderSubmitUseCase: CheckoutRepository,
    private val orderSummaryUseCase: OrderSummaryViewDataMapper,
    private val emptiesUseCase: EmptiesRepository,
    private val segmentUseCase: AnalyticsTracker,
    private val paymentMemoryUseCase: SavePaymentMemoryUseCase,
    private val paymentMethodUseCase: PaymentMethodUseCase,
    private val payWithPointsUseCase: PaymentMethodSelector,
    private val cartId: String,
    private val vendorId: String,
) : BaseMviViewModel<ViewAction, CheckoutViewState, ViewEffect>(), AnalyticsTracker {

    init {
        initializePaymentMethodFlow()
        initializeStateCollect()
        updateCheckoutViewState(Mode.Loading)
        // Runs whenever the account job finishes, whether it succeeded, failed or was cancelled,
        // so the screen always leaves the initial loading step.
        loadAccountJob().invokeOnCompletion {
            startScreen()
        }
    }

    override fun trackPaymentOptionChanged(enabled: Boolean, pocId: String, country: String) {
        segmentUseCase.trackPaymentOptionChanged(enabled, pocId, country)
    }

    fun updatePickupInfo(pickupInfo: PickupInfo?) {
        configurationUseCase.savePickupInfo(pickupInfo)
    }

    fun applyFlag(isChecked: Boolean) {
        configurationUseCase.saveTermsOfSales(isChecked)
    }

    override fun trackOrderSubmitted(orderSubmittedTrackingAttributes: OrderSubmittedTrackingAttributes) {
        segmentUseCase.trackOrderSubmitted(orderSubmittedTrackingAttributes)
    }

    override fun trackPaymentMethodSelected(orderInfo: OrderInfo, method: PaymentMethod?) {
        segmentUseCase.trackPaymentMethodSelected(orderInfo, method)
    }

    /**
     * Mutates the given object in place, so callers must pass the instance they go on to use.
     */
    private fun fillOrderSubmitted(orderSubmitted: OrderSubmitted, accountSuccess: AccountState.Success, orderInfoVO: OrderInfo) {
        orderSubmitted.partnerStore = accountSuccess.accountCommons.partnerStore
        // A zero or negative fee becomes an empty string rather than a formatted amount.
        orderSubmitted.deliveryFee = if (orderInfoVO.deliveryFee > 0) {
            LocaleHolder.formatCurrency(BigDecimal(orderInfoVO.deliveryFee))
        } else {
            ""
        }
        orderSubmitted.deliveryRange = getDeliveryRange()
        orderSubmitted.orderSubmittedFlags = accountSuccess.featureFlags.toOrderSubmittedFlags()
        orderSubmitted.pickupInfo = findPickupInfo()
    }

    /**
     * A null throwable means the work completed normally, so it maps to Success.
     */
    private fun onError(throwable: Throwable?) {
        if (throwable == null) {
            updateCheckoutViewState(Mode.Success)
        } else {
            updateCheckoutViewState(Mode.Error)
        }
    }

    /**
     * Wires the pickup callbacks so a selection is saved through the configuration use case and
     * each pickup change refreshes the submit button. The same instance is returned.
     */
    private fun bindPickupData(deliveryWindowsState: DeliveryWindowsState): DeliveryWindowsState {
        deliveryWindowsState.pickupState.setOnPickupInfoSelected(::updatePickupInfo)
        deliveryWindowsState.pickupState.setOnPickupStateChanged(::updateSubmitOrderButtonState)
        return deliveryWindowsState
    }

    // Only returns the pickup info when a pickup date has been chosen.
    private fun findPickupInfo(): PickupInfo? {
        val time = currentState.deliveryWindowsState.pickupState.pickupInfo?.pickupDate?.pickupDate
        // A missing or empty pickup date yields null even if other pickup info is set.
        return if (!time.isNullOrEmpty()) currentState.deliveryWindowsState.pickupState.pickupInfo else null
    }

    private fun checkPaymentMethodSelection(orderInfoVO: OrderInfo) {
        paymentMethodUseCase.validatePaymentMethods(
            currentState.paymentMethodCard?.paymentMethodsSelected,
            orderInfoVO.paymentMethodList,
            (currentState.accountState as? AccountState.Success)?.featureFlags,
            {
                // An empty code is passed when no coupon is applied.
                fetchPricing(orderInfoVO.couponItem?.couponCode ?: "")
            },
            { paymentMethodList ->
                reduceState { state ->
                    state.copy(
                        paymentMethodCard = state.paymentMethodCard?.copy(paymentMethodsSelected = paymentMethodList)
                    )
                }
            }
        )
    }

    private fun setupMessageNavigators(message: CheckoutMessage) {
        (currentState.accountState as? AccountState.Success)?.let { success ->
            val isError = message.isCreditDaysExceeded() || message.isCreditLimitExceeded()
            // The invoices page is chosen only when the account has this payment option and the
            // message is a credit-days or credit-limit error. No effect is sent before the account
            // is loaded.
            val accountNavigate = if (success.accountCommons.hasWellsFargoPayments && isError) {
                AccountNavigateEnum.InvoicesPage
            } else {
                AccountNavigateEnum.AccountPage
            }
            sendEffect {
                ViewEffect.NavigateToAccount(accountNavigate)
            }
        }
    }

    /**
     * Submission is blocked while the order carries any checkout message: the first one is shown
     * instead. Nothing happens if the order is not loaded or has no order info.
     */
    fun checkPickupAndSubmit(isFlagChecked: Boolean) {
        (currentState.orderState as? OrderState.LoadedState)?.let {
            it.orderInfo?.let {
                it.checkoutMessages.firstMessage()?.let { message ->
                    sendEffect { ViewEffect.ShowCheckoutMessage(message) }
                } ?: kotlin.run {
                    submitOrder(isFlagChecked)
                }
            }
        }
    }

    private fun startScreen(): Job {
        return viewModelScope.launch {
            // Loading is set again here because the start screen can run after other state
            // updates.
            updateCheckoutViewState(Mode.Loading)
            fetchDeliveryStartScreen()
        }
    }

    fun isPaymentMethodRequired(): Boolean {
        return (currentState.accountState as? AccountState.Success)?.featureFlags?.let {
            // Required only when the flag is on and this vendor is not in dt3pVendorIds. It is
            // false while the account is not loaded.
            it.shouldShowPaymentMethod && it.dt3pVendorIds.contains(vendorId).not()
        } ?: false
    }

    fun selectSubClient(buttonLabel: String?) {
        trackPaymentSuccess("Select Sub Client", buttonLabel, "checkout_page", "cart_page")
    }

    sealed class Mode {
        object Loading : Mode()
        object Success : Mode()
        object Error : Mode()
    }

    companion object
}
