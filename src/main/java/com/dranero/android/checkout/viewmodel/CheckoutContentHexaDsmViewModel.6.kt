package com.dranero.android.checkout.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.checkout.model.SubClient
import com.dranero.android.cartcheckout.commons.utilities.BaseMviViewModel
import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.DeliverySelection
import com.dranero.android.checkout.entity.DeliverySelectionConfig
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.remoteconfig.EmptiesType
import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import com.dranero.android.checkout.entity.tracking.OrderCompletedTrackingAttributes
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import kotlinx.coroutines.launch
import unnamed.AccountCommons
import unnamed.AccountState
import unnamed.AnalyticsTracker
import unnamed.EmptiesRepository
import unnamed.OrderState
import unnamed.PaymentMethodSelector
import unnamed.formatTimestamp

class CheckoutContentHexaDsmViewModel(
    private val fetchConfigurationUseCase: FetchConfigurationUseCase,
    private val emptiesUseCase: EmptiesRepository,
    private val delegate: AnalyticsTracker,
    private val payWithPointsUseCase: PaymentMethodSelector,
    val cartId: String,
    val vendorId: String
) : BaseMviViewModel<CheckoutContentHexaDsmViewModel.ViewAction, CheckoutContentHexaDsmViewModel.CheckoutViewState, CheckoutContentHexaDsmViewModel.ViewEffect>(),
    AnalyticsTracker {

    companion object

    sealed class Mode {
        object Success : Mode()
        object Error : Mode()
        object Loading : Mode()
    }

    fun validFreeGood(orderInfo: OrderInfo): Boolean {
        // Either flag makes free goods valid; the validation effect is sent only when both are
        // false.
        val maxedFreeGoods = orderInfo.maxedFreeGoods || orderInfo.onlyOptionalFreeGoods
        if (maxedFreeGoods.not()) sendEffect { ViewEffect.FreeGoodValidation(orderInfo) }
        return maxedFreeGoods
    }

    override fun trackCheckoutStarted(orderInfo: OrderInfo?) {
        delegate.trackCheckoutStarted(orderInfo)
    }

    fun navigatePoDetails() {
        val hasPoNumberRequired =
            (currentState.accountState as? AccountState.Success)?.accountCommons?.hasPoNumberRequired
                ?: false
        (currentState.accountState as? AccountState.Success)?.featureFlags?.let { flags ->
            sendEffect {
                ViewEffect.NavigateToPoDetails(
                    id = cartId,
                    hasPoNumberRequired = hasPoNumberRequired,
                    featureFlags = flags
                )
            }
        }
    }

    fun validPONumber(
        flags: FeatureFlags,
        account: AccountCommons,
        poNumber: String,
        poDate: Long
    ): Boolean {
        with(flags.poNumberFlags) {
            // Validation applies only when the PO flag is enabled and the account requires a PO
            // number; every other case passes without sending an effect or tracking anything.
            if (!enabled || enabled && !account.hasPoNumberRequired) return true

            val poNumberMissing = poNumber.isEmpty()
            // A poDate of -1 means no date was picked, and it only counts as missing when the PO
            // date flag is on.
            val poDateMissing = poDate == -1L && flags.poDateEnabled

            // This effect is sent whether or not anything is missing, so the view always gets both
            // flags, including when both are false.
            sendEffect { ViewEffect.PoNumberValidation(poNumberMissing, poDateMissing, poNumber, flags) }

            // The date is checked before the number, so when both are missing only "PO date
            // required" is tracked.
            if (poDateMissing) {
                trackCheckoutAction("PO date required", vendorId)
                return false
            } else if (poNumberMissing) {
                trackCheckoutAction("PO number required", vendorId)
                return false
            }
            return true
        }
    }

    override fun trackDeliveryDateSelected(
        orderInfo: OrderInfo,
        deliveryDate: String,
        timestamp: Long,
        dateAvailability: Pair<Boolean, Boolean>,
        deliverySelection: DeliverySelection?,
        calendarConfig: DeliveryDateCalendarConfig?,
        selectionConfig: DeliverySelectionConfig?
    ) {
        delegate.trackDeliveryDateSelected(
            orderInfo,
            deliveryDate,
            timestamp,
            dateAvailability,
            deliverySelection,
            calendarConfig,
            selectionConfig
        )
    }

    fun pickupNavigation() {
        // The account id is an empty string when the account is not loaded.
        val accountId =
            (currentState.accountState as? AccountState.Success)?.accountCommons?.accountId ?: ""
        sendEffect {
            ViewEffect.NavigateToPickup(
                vendorId = vendorId,
                accountId = accountId,
                cartId = cartId,
                pickupDate = pickupInfo?.pickupDate
            )
        }
    }

    fun checkout(hasEmpties: Boolean) {
        val orderState = currentState.orderState
        val accountState = currentState.accountState
        val deliveryWindowsState = currentState.deliveryWindowsState
        // Until the order is loaded and the account is in Success, checkout does nothing and gives
        // no feedback.
        if (orderState is OrderState.LoadedState && accountState is AccountState.Success) {
            val orderInfo = orderState.orderInfo
            val flags = accountState.featureFlags
            val account = accountState.accountCommons
            val loadedWindows = deliveryWindowsState as? DeliveryWindowsState.Loaded
            val poNumber = poNumber
            val poDate = poDate
            val deliveryInstructions = deliveryInstructions
            val deliveryWindowId = loadedWindows?.currentWindowId

            // Free goods are checked first; if they fail, PO validation never runs and no PO
            // effect or tracking is sent.
            if (!validFreeGood(orderInfo)) return
            if (!validPONumber(flags, account, poNumber, poDate)) return

            // The date is written only when the flag is on and a date was picked, formatted as
            // "yyyy-MM-dd".
            if (flags.poDateEnabled && poDate != -1L) {
                orderInfo.poDate = formatTimestamp(poDate, "yyyy-MM-dd")
            }
            // The caller's hasEmpties is used only in CHECKBOX mode; otherwise orderInfo keeps its
            // current value.
            if (flags.emptiesType == EmptiesType.CHECKBOX) {
                orderInfo.hasEmpties = hasEmpties
            }
            // This is null when delivery windows are not loaded.
            orderInfo.deliveryWindowId = deliveryWindowId
            orderInfo.poNumber = poNumber
            orderInfo.note = deliveryInstructions

            val paymentMethod =
                payWithPointsUseCase.selectPaymentMethod(currentState.paymentMethodCardVO?.paymentMethodsSelected)
            // Missing payment metadata counts as false, which routes the order to placeOrder.
            val hasExternalIntegration = paymentMethod?.metadata?.bees?.hasExternalIntegration ?: false
            val mustHaveOrderCreated = paymentMethod?.metadata?.bees?.mustHaveOrderCreated ?: false

            // External payment integrations are paid before the order is created, unless the method requires the order first
            if (flags.shouldShowPaymentMethod && !orderInfo.hasBeenPaid && hasExternalIntegration && !mustHaveOrderCreated) {
                updatePaymentMemoryAndGoToFintechPayment(orderInfo)
            } else {
                placeOrder(orderInfo)
            }
        }
    }

    override fun trackDeliveryInstructionsAdded(deliveryInstructions: String, cartId: String, vendorId: String) {
        delegate.trackDeliveryInstructionsAdded(deliveryInstructions, cartId, vendorId)
    }

    /**
     * The message is dropped when deliveryType is empty, even if one is present.
     */
    fun getDeliveryTypeInfo(orderInfo: OrderInfo) = if (orderInfo.deliveryType.isNotEmpty()) {
        Pair(orderInfo.deliveryType, orderInfo.deliveryDateMessage)
    } else {
        Pair("", "")
    }

    fun isDeliveryDateSatisfied(
        configurationStateSuccess: AccountState.Success?,
        deliveryWindowStateLoaded: DeliveryWindowsState.Loaded?
    ): Boolean {
        // Vendors listed in dt3pVendorIds skip the delivery date requirement entirely.
        if (configurationStateSuccess?.featureFlags?.dt3pVendorIds?.contains(
                vendorId
            ) == true
        ) return true

        // With this flag, any one of a chosen window, a delivery date or a pickup date is enough.
        // Without it, windows must be loaded and non-empty, and only a delivery date or pickup
        // date counts, not dateChosen.
        return if (configurationStateSuccess?.featureFlags?.submitOrderWithoutDeliveryDate == true) {
            deliveryWindowStateLoaded?.dateChosen == true || deliveryDate != -1L || !getPickupInfo()?.pickupDate?.pickupDate.isNullOrEmpty()
        } else {
            deliveryWindowStateLoaded?.deliveryWindows?.isNotEmpty() == true &&
                    (deliveryDate != -1L || !getPickupInfo()?.pickupDate?.pickupDate.isNullOrEmpty())
        }
    }

    override fun trackCheckoutAction(name: String, vendorId: String) {
        delegate.trackCheckoutAction(name, vendorId)
    }

    fun setDefaultSubClient(orderInfo: OrderInfo) {
        // When sub-clients are enabled but none is selected, this default is set before the order
        // is sent.
        if (!orderInfo.anySubClientSelected && orderInfo.subClientParams?.enabled == true) {
            orderInfo.subClient = SubClient("false", "[]")
        }
    }

    fun isPaymentMethodSatisfied(): Boolean {
        val isDt3pVendor =
            (currentState.accountState as? AccountState.Success)?.featureFlags?.dt3pVendorIds?.contains(vendorId)
                ?: false
        val shouldShowPaymentMethod =
            (currentState.accountState as? AccountState.Success)?.featureFlags?.shouldShowPaymentMethod ?: false
        val orderInfo = (currentState.orderState as? OrderState.LoadedState)?.orderInfo

        // A payment method is required only when payment is shown, the vendor is not dt3p and the
        // order is not free; a missing summary counts as not free.
        if (shouldShowPaymentMethod && !isDt3pVendor && orderInfo?.summary?.isFree != true) {
            return currentState.paymentMethodCardVO?.paymentMethodsSelected?.isNotEmpty() == true
        }
        return true
    }

    override fun trackOrderCompleted(orderCompletedTrackingAttributes: OrderCompletedTrackingAttributes) {
        delegate.trackOrderCompleted(orderCompletedTrackingAttributes)
    }

    fun updateSubClient(loadedState: OrderState.LoadedState) {
        if (
            loadedState.orderInfo.anySubClientSelected.not() &&
            loadedState.orderInfo.subClientParams?.enabled == true
        ) {
            val state =
                currentState.orderState as? OrderState.LoadedState
            // This keeps the sub-client already held in state; the fallback uses empty strings,
            // unlike the default in setDefaultSubClient.
            loadedState.orderInfo.subClient = state?.orderInfo?.subClient ?: SubClient(
                enabled = "",
                values = ""
            )
            loadedState.orderInfo.subClientItemSelected =
                state?.orderInfo?.subClientItemSelected
        }
        // The state is updated whether or not the sub-client was changed above.
        updateSubClientState(loadedState)
    }

    /**
     * Accepted terms are required only when terms of sales are enabled.
     */
    fun isTermsSatisfied() =
        if (currentState.termsOfSalesViewData?.termsOfSales?.enabled == true) {
            termsOfSales
        } else {
            true
        }

    override fun trackPocChecked(checked: Boolean, pocId: String, country: String) {
        delegate.trackPocChecked(checked, pocId, country)
    }

    fun restoreScreen() = viewModelScope.launch {
        bindPickupDataOf()
        // The pickup data is bound before the saved terms are applied again.
        currentState.termsOfSalesViewData?.termsOfSales?.let { acceptTermsOfSales(it) }
    }

    fun fetchConfiguration(timestamp: Long) {
        fetchConfigurationUseCase.saveDeliveryWindow(timestamp)
    }

    override fun trackDeliveryDateChanged(
        screenName: String,
        orderInfo: OrderInfo,
        previousDeliveryDate: String,
        deliveryDate: String,
        accountId: String,
        deliveryType: String,
        dateAvailability: Pair<Boolean, Boolean>
    ) {
        delegate.trackDeliveryDateChanged(
            screenName,
            orderInfo,
            previousDeliveryDate,
            deliveryDate,
            accountId,
            deliveryType,
            dateAvailability
        )
    }

    fun fetchCart(cartId: String) {
        fetchConfigurationUseCase.saveDeliveryInstructions(cartId)
    }

    override fun trackPaymentMethodChanged(
        orderInfo: OrderInfo,
        paymentMethod: PaymentMethod?,
        previousPaymentMethod: PaymentMethod?,
        isPayWithPointsAvailable: Boolean?,
        payWithPointsMonetaryValue: Double?,
        pointsRedeemedPayWithPoints: Double?
    ) {
        delegate.trackPaymentMethodChanged(
            orderInfo,
            paymentMethod,
            previousPaymentMethod,
            isPayWithPointsAvailable,
            payWithPointsMonetaryValue,
            pointsRedeemedPayWithPoints
        )
    }

    fun fetchVendor(vendorId: String) {
        fetchConfigurationUseCase.saveDeliveryRange(vendorId)
    }

    override fun trackPlaceOrderClicked(orderInfo: OrderInfo?) {
        delegate.trackPlaceOrderClicked(orderInfo)
    }

    fun fetchDeliveryWindows(state: DeliveryWindowsState.Loaded) {
        // A null window id is saved as an empty string.
        fetchConfigurationUseCase.saveDeliveryWindow(deliveryWindowId = state.currentWindowId ?: "")
    }

    override fun trackCheckboxClicked(checked: Boolean, checkboxLabel: String) {
        delegate.trackCheckboxClicked(checked, checkboxLabel)
    }

    fun handleConfigurationUpdate(action: ViewAction.SavePONumber) {
        fetchConfigurationUseCase.savePurchaseOrder(action.poNumber, action.poDate)
        (currentState.accountState as? AccountState.Success)?.apply {
            updatePoNumberState(accountCommons, featureFlags)
        }
    }

    sealed class ViewEffect : BaseMviViewModel.UiEffect
}
