package com.dranero.android.checkout.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranero.android.cartcheckout.commons.utilities.BaseMviViewModel
import com.dranero.android.checkout.customview.hexaDsm.PickupOrDeliverySelector
import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.DeliverySelectionConfig
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.tracking.OrderSubmittedTrackingAttributes
import com.dranero.android.checkout.viewmodel.state.ConfigurationState
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import com.dranero.android.checkout.viewmodel.usecase.deliveryWindows.FetchDeliveryWindowUseCase
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker7
import unnamed.EmptiesRepository
import unnamed.OrderState
import unnamed.PaymentMethodSelector
import unnamed.PaymentMethodUseCase2
import unnamed.Result

/**
 * Members of PaymentMethodUseCase2 that this class does not override are forwarded to the
 * analyticsTracker argument.
 */
class CheckoutContentHexaDsmViewModel(
    private val fetchConfigurationUseCase: FetchConfigurationUseCase,
    val fetchDeliveryWindowUseCase: FetchDeliveryWindowUseCase,
    val emptiesUseCase: EmptiesRepository,
    val delegate: AnalyticsTracker7,
    analyticsTracker: PaymentMethodUseCase2,
    private val payWithPointsUseCase: PaymentMethodSelector,
    val cartId: String,
    val vendorId: String
) : BaseMviViewModel<CheckoutContentHexaDsmViewModel.Event, CheckoutContentHexaDsmViewModel.CheckoutViewState, CheckoutContentHexaDsmViewModel.ViewEffect>(), PaymentMethodUseCase2 by analyticsTracker {

    sealed class Mode {
        object Error : Mode()

        object Success : Mode()

        object Loading : Mode()
    }

    companion object

    fun chooseDeliveryDateNavigation(loaded: DeliveryWindowsState.Loaded) {
        // Defaults to false while configuration is not loaded, which sends the user to the
        // calendar rather than the list.
        val isDeliveryDateListEnabled =
            (viewState.configurationState as? ConfigurationState.Success)?.featureFlags?.isDeliveryDateListEnabled
                ?: false
        val orderInfo = (viewState.orderState as? OrderState.LoadedState)?.orderInfo
        val skipDateSelection = loaded.skipDateSelection
        val deliveryWindows = fetchDeliveryWindowUseCase.filterDeliveryWindows(
            loaded.deliveryWindows,
            orderInfo?.summary?.hasRestrictedItems
        )
        // A missing coupon or account is passed on as an empty string, never null.
        val couponCode = orderInfo?.couponItem?.couponCode ?: ""
        val paymentMethodSelected =
            payWithPointsUseCase.selectPaymentMethod(viewState.paymentMethodCard?.paymentMethodsSelected)
        val accountId =
            (viewState.configurationState as? ConfigurationState.Success)?.accountCommons?.accountId ?: ""

        // Skipping date selection takes priority over both feature-flag routes, so the values
        // built above go unused on this path.
        if (skipDateSelection) {
            runAction { ViewEffect.NavigateToDeliveryWindows }
            return
        }
        if (isDeliveryDateListEnabled) {
            val config = DeliverySelectionConfig(
                orderInfo,
                cartId,
                vendorId,
                accountId,
                paymentMethodSelected,
                couponCode,
                loaded.selectedWindowId ?: "",
                viewState.pointsToRedeem
            )
            runAction { ViewEffect.NavigateToDeliverySelection(config) }
        } else {
            // No warning is shown while no delivery date is selected (-1)
            val checkoutMessageWarning = if (loaded.selectedDateInMillis == -1L) {
                ""
            } else {
                orderInfo?.checkoutMessageWarning ?: ""
            }
            val config = DeliveryDateCalendarConfig(
                cartId,
                accountId,
                loaded.selectedDateInMillis,
                checkoutMessageWarning,
                paymentMethodSelected,
                deliveryWindows,
                loaded.availableDates,
                loaded.deliveryDaysRange,
                couponCode,
                vendorId,
                viewState.pointsToRedeem
            )
            runAction { ViewEffect.NavigateToDeliveryCalendar(config) }
        }
    }

    fun submitOrder(orderInfo: OrderInfo) = viewModelScope.launch {
        val newDeliveryWindowsState = viewState.deliveryWindowsState as? DeliveryWindowsState.Loaded
        val oldDeliveryWindowsState = viewState.deliveryWindowsState as? DeliveryWindowsState.Range
        val isV2Enabled =
            (viewState.configurationState as? ConfigurationState.Success)?.featureFlags?.dt3pVendorIds?.contains(cartId)
                ?: false
        val configurationState = viewState.configurationState as? ConfigurationState.Success
        val accountId = configurationState?.accountCommons?.accountId ?: ""

        // Without the DT3P flag and without any window state, nothing is tracked or posted and the
        // mode is left unchanged.
        if (!isV2Enabled && newDeliveryWindowsState == null && oldDeliveryWindowsState == null) {
            return@launch
        }
        // DT3P vendors always track with an empty Loaded state. A Range state gives a null entity,
        // so its window attributes are tracked as null.
        val deliveryWindowsEntity = if (isV2Enabled) {
            DeliveryWindowsState.Loaded(emptyList())
        } else {
            newDeliveryWindowsState
        }
        val request = (viewState.configurationState as ConfigurationState.Success)
        val paymentMethodSelected = payWithPointsUseCase.selectPaymentMethod(viewState.paymentMethodCard?.paymentMethodsSelected)
        val trackIsEnablePayWithPointIsOn = payWithPointsUseCase.canPayWithPoints(viewState.pointsToRedeem)

        // The order info is applied and the submission tracked before the loading mode is set and
        // the request is sent.
        applyOrderInfo(orderInfo)

        trackOrderSubmitted(
            OrderSubmittedTrackingAttributes(
                orderInfo,
                deliveryWindowsEntity?.hasAlternativeWindow,
                deliveryWindowsEntity?.retrieveDate,
                paymentMethodSelected,
                accountId,
                trackIsEnablePayWithPointIsOn,
                viewState.pointsToRedeem?.toDouble()
            )
        )
        // The mode stays Loading until the post returns. A failure sets it back to Success so the
        // form can be used again.
        updateSubClient(Mode.Loading)

        when (
            val result = orderSubmitUseCase.postCheckout(
                orderInfo,
                accountId,
                paymentMethodSelected = viewState.paymentMethodCard?.paymentMethodsSelected,
                pickupInfo = viewState.deliveryWindowsState.pickupState.pickupInfo,
                pointsToRedeem = viewState.pointsToRedeem
            )
        ) {
            is Result.Success -> {
                // The window-specific follow-up runs before the success effect is emitted.
                submitOrderWithWindow(result.value, request, orderInfo, deliveryWindowsEntity, accountId, trackIsEnablePayWithPointIsOn)
                runAction { ViewEffect.OrderSubmittedSuccess(result.value) }
            }
            is Result.Failure -> {
                updateSubClient(Mode.Success)
                runAction { ViewEffect.ShowSubmitOrderError(result) }
            }
        }
    }

    fun selectPickupOrDelivery(selection: PickupOrDeliverySelector.Companion.Choice) {
        // Re-selecting the current choice does nothing, so the button state is not recalculated.
        if (viewState.deliveryChoice == selection) {
            return
        }

        // The selection is ignored until the order has loaded, because the pickup path needs the
        // loaded order state.
        val heavyMetalPickupOption = viewState.orderState as? OrderState.LoadedState
        if (heavyMetalPickupOption != null) {
            when (selection) {
                PickupOrDeliverySelector.Companion.Choice.DELIVERY -> lastChoiceDelivery()
                PickupOrDeliverySelector.Companion.Choice.PICKUP -> lastChoicePickup(heavyMetalPickupOption)
            }

            updateSubmitOrderButtonState()
        }
    }

    fun trackDeliveryInstructions(viewHeavyMetalPickup: Boolean, bodyList: String) {
        // The event is sent only when the flag is true. Otherwise nothing is tracked.
        if (viewHeavyMetalPickup) {
            run {
                trackCheckoutEvent(bodyList, cartId, vendorId)
            }
        }
    }

    fun fetchConfigs() = viewModelScope.launch {
        when (val result = fetchConfigurationUseCase(cartId)) {
            is Result.Success -> {
                // Feature flags are read first because loading the account commons depends on the
                // multi-contract and PO number flags.
                val featureFlags = loadFeatureFlags(result.value.featureFlags)
                val accountCommonsRequest = loadAccountCommons(
                    result.value.accountCommons,
                    result.value.featureFlags.multiContractEnabled,
                    result.value.featureFlags.poNumberFlags.enabled
                )
                applyAccountFlags(accountCommonsRequest, featureFlags)
            }
            is Result.Failure -> {
                // A configuration failure sets Error, and neither flags nor account data are
                // applied.
                updateSubClient(Mode.Error)
            }
        }
    }

    /**
     * The tracker receives the second method before the first.
     */
    fun trackPaymentMethodChange(
        first: PaymentMethod,
        second: PaymentMethod
    ) {
        (viewState.orderState as? OrderState.LoadedState)?.orderInfo?.let { orderInfo ->
            trackPaymentMethodChanged(
                orderInfo,
                second,
                first,
                payWithPointsUseCase.canPayWithPoints(viewState.pointsToRedeem),
                numberOfPointsToUsed = viewState.pointsToRedeem?.toDouble(),
                usePointsAmount = orderInfo.summary.payWithPointsSummary?.monetaryValue?.toDouble()
            )
        }
    }

    /**
     * Does nothing until the configuration has loaded successfully.
     */
    fun fetchDelivery() = viewModelScope.launch {
        (viewState.configurationState as? ConfigurationState.Success)?.let { request ->
            // Vendors in the DT3P list don't load delivery windows
            if (request.featureFlags.dt3pVendorIds.contains(cartId)) {
                // The empty event is sent instead of calling loadDeliveryWindows for these
                // vendors.
                runEvent { Event.FetchDeliveryEmpty }
            } else {
                val deliveryState = loadDeliveryWindows()
                applyDeliveryState(deliveryState)
            }
        }
    }

}
