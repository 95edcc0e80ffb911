package com.dranero.android.checkout.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.checkout.model.DeliveryRangeInfo
import com.dranero.android.cartcheckout.commons.utilities.BaseMviViewModel
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.remoteconfig.DeliveryInstructionsFlags
import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import com.dranero.android.checkout.viewmodel.usecase.deliveryWindows.FetchDeliveryWindowUseCase
import com.dranero.android.checkout.viewmodel.usecase.paymentMemory.SavePaymentMemoryUseCase
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.CheckoutAccountModel
import unnamed.EmptiesRepository
import unnamed.OrderAndDeliveryDateShortcutUseCase
import unnamed.OrderState
import unnamed.PaymentMethodSelector
import unnamed.Result
import unnamed.formatTimestamp

class CheckoutContentHexaDsmViewModel(
    private val configUseCase: FetchConfigurationUseCase,
    private val deliveryWindowUseCase: FetchDeliveryWindowUseCase,
    private val emptiesRepositoryImpl: EmptiesRepository,
    private val analyticsManager: AnalyticsTracker,
    private val savePaymentMemoryUseCase: SavePaymentMemoryUseCase,
    private val orderAndDeliveryDateShortcutUseCase: OrderAndDeliveryDateShortcutUseCase,
    private val payWithPointsUseCaseSelector: PaymentMethodSelector,
    private val cartId: String,
    private val vendorId: String
) : BaseMviViewModel<CheckoutContentHexaDsmViewModel.ViewAction, CheckoutContentHexaDsmViewModel.CheckoutViewState, CheckoutContentHexaDsmViewModel.ViewEffect>(),
    AnalyticsTracker {

    sealed class Mode {
        object Loading : Mode()
        object Success : Mode()
        object Error : Mode()
    }

    companion object

    fun fetchCart() {
        trackScreenView(cartId, vendorId)
    }

    fun fetchDeliveryStartScreen() {
        // The handler gets a non-null throwable if the job failed or was cancelled, and both show
        // the error mode. A normal finish continues to onDeliveryStartLoaded.
        deliveryStartJob().invokeOnCompletion {
            it?.let {
                setResourceState(Mode.Error)
            } ?: run {
                onDeliveryStartLoaded()
            }
        }
    }

    fun updateCheckoutViewResourceState(newPartialState: Mode) {
        setState {
            copy(checkoutViewResourceState = newPartialState)
        }
    }

    /**
     * Returns the delivery windows already loaded, otherwise fetches them for the vendor.
     */
    private suspend fun fetchDeliveryWindowData(): DeliveryWindowsState {
        (currentState.deliveryWindowsState as? DeliveryWindowsState.Loaded)?.run {
            // An already loaded state is reused as is. No request is made and the view never goes
            // into Loading.
            return this
        } ?: run {
            // Loading is shown only when a request is actually about to run.
            updateCheckoutViewResourceState(Mode.Loading)
            return when (val resource = deliveryWindowUseCase.fetchDeliveryWindows(vendorId)) {
                is Result.Failure -> DeliveryWindowsState.Error(resource.error)
                is Result.Success -> DeliveryWindowsState.Loaded(
                    resource.value.deliveryWindows,
                    ::retrieveDateAction,
                    ::saveDateAction,
                    resource.value.openScreenWithoutDeliveryDate,
                    resource.value.shouldPreSelectDeliveryDate
                ).apply {
                    // When the screen may proceed without a date, the date counts as chosen up
                    // front. The selected date is checked afterwards.
                    setDateChosen(canProceedWithoutDate())
                    validateSelectedDate()
                }
            }
        }
    }

    fun updateConfigurationState(accountCommons: CheckoutAccountModel, flags: FeatureFlags) {
        setState {
            copy(accountCommons = accountCommons, featureFlags = flags)
        }
        updatePromoCodeViewData(flags.shouldShowCouponPromoCode)
        updateEmptyKegsViewData(flags.emptiesType)
        updatePoNumberState(accountCommons, flags)
        updateDeliveryInstructionsState(flags.deliveryInstructionsFlags)
        updateTermsOfSalesState(flags.termsOfSales)
        updateToolbarViewData(accountCommons.accountName)
    }

    fun updateDeliveryInstructionsState(flags: DeliveryInstructionsFlags) {
        setState {
            copy(deliveryInstructionsFlags = flags)
        }
    }

    private suspend fun fetchPONumber(
        accountCommons: CheckoutAccountModel,
        multiContractEnabled: Boolean,
        poNumberEnabled: Boolean
    ): CheckoutAccountModel {
        // The PO number lookup runs only when both flags are on. Otherwise the model comes back
        // unchanged.
        if (!multiContractEnabled || !poNumberEnabled)
            return accountCommons

        // A failed lookup keeps the account model unchanged instead of failing configuration.
        return when (val hasPoNumberRequiredResponse = configUseCase.isPONumberRequired(vendorId)) {
            is Result.Failure -> accountCommons
            is Result.Success -> accountCommons.copy(hasPoNumberRequired = hasPoNumberRequiredResponse.value)
        }
    }

    private suspend fun fetchSubClient(featureFlags: FeatureFlags): FeatureFlags {
        // On failure the incoming flags are kept, so hasSubClient keeps whatever value it already
        // had.
        return when (val subClientResponse = configUseCase.fetchSubClient()) {
            is Result.Failure -> featureFlags
            is Result.Success -> featureFlags.copy(hasSubClient = subClientResponse.value)
        }
    }

    fun updateConfirmProceedToCheckoutWithoutDate(confirm: Boolean) = viewModelScope.launch {
        (currentState.deliveryWindowsState as? DeliveryWindowsState.Loaded)?.run {
            configUseCase.saveConfirmProceedToCheckoutWithoutDate(confirm)
            // The chosen flag is recomputed from isOrderReady after the confirmation is saved,
            // then pushed to state.
            setDateChosen(isOrderReady())
            applyDeliveryState(this)
        }
    }

    fun fetchPricing(couponCode: String) = viewModelScope.launch {
        val paymentMethod = payWithPointsUseCaseSelector.selectPaymentMethod(currentState.paymentMethodCardVO?.paymentMethodsSelected)
        val selectedPaymentMethod = getSelectedPaymentMethod()
        // The cached delivery date is sent as a "yyyy-MM-dd" string.
        val deliveryDate = cache.getDeliveryDate().formatTimestamp("yyyy-MM-dd")
        val deliveryWindowId = cache.getDeliveryWindowId()
        val pickupInfo = getPickupInfo()
        val pointsToPay = currentState.pointsToPay
        val pricingParams = payWithPointsUseCaseSelector.createPricingParam(
            paymentMethod,
            selectedPaymentMethod,
            pointsToPay
        )
        when (val resource = getOrderInfoUseCase().fetchOrderInfo(getVendorId(), deliveryWindowId, deliveryDate, couponCode, pickupInfo, pricingParams)) {
            is Result.Failure -> {
                setResourceState(Mode.Error)
            }
            is Result.Success -> {
                // The payment method is saved only after pricing succeeds.
                configUseCase.savePaymentMethod(paymentMethod)
                val orderInfo = resource.value
                applyOrderInfoState(orderInfo)
                validateOrderInfo(orderInfo)
            }
        }
        // This makes the coroutine body end with Unit rather than the value of the when
        // expression.
        Unit
    }

    fun fetchPricingStartScreen() {
        // The start screen prices with an empty coupon code. Only a thrown or cancelled job leads
        // to Error here. A Failure result sets Error inside fetchPricing, and the job still
        // completes normally.
        fetchPricing("").invokeOnCompletion {
            it?.let {
                setResourceState(Mode.Error)
            } ?: run {
                (currentState.orderState as? OrderState.LoadedState)?.run {
                    updateOrderInfo(orderInfo)
                }
                setResourceState(Mode.Success)
                trackDeliveryWindowsUpdate(currentState.orderState, currentState.deliveryWindowsState)
            }
        }
    }

    fun updateDeliveryWindowFromOrder(orderInfo: OrderInfo) {
        val deliveryType = getDeliveryTypeInfo(orderInfo)
        // Only a "RANGE" delivery type replaces the delivery windows with a Range state. Default
        // range info is used when the order has none.
        val deliveryWindowsState = if (deliveryType.first == "RANGE") {
            fetchVendor(deliveryType.second)
            DeliveryWindowsState.Range(orderInfo.deliveryRangeInfo ?: DeliveryRangeInfo("", ""), deliveryType.second, orderInfo.weekdaysInfo)
        } else {
            currentState.deliveryWindowsState
        }
        // Windows are applied before the view switches to Success and before the new state is
        // stored.
        applyDeliveryWindows(deliveryWindowsState, orderInfo)
        updateCheckoutViewResourceState(Mode.Success)
        updateDeliveryWindowState(deliveryWindowsState)
    }

    fun updateDeliveryWindowState(newDeliveryWindowsState: DeliveryWindowsState) {
        setState {
            copy(deliveryWindowsState = deliveryWindowsStateOf(newDeliveryWindowsState))
        }
    }

    fun selectFreeGoods(buttonLabel: String) {
        trackPaymentSuccess("Select Free Goods", buttonLabel, "checkout_page", "cart_page")
    }

}
