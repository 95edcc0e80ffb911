package com.dranero.android.checkout.viewmodel

import com.dranero.android.beesdatasource.datasource.payment.models.paymentresult.PaymentResult
import com.dranero.android.cartcheckout.commons.utilities.BaseMviViewModel
import com.dranero.android.checkout.customview.hexaDsm.PickupOrDeliverySelector
import com.dranero.android.checkout.entity.CheckoutMessage
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import com.dranero.android.checkout.viewmodel.usecase.deliveryWindows.FetchDeliveryWindowUseCase
import com.dranero.android.checkout.viewmodel.usecase.paymentMemory.SavePaymentMemoryUseCase
import unnamed.AnalyticsTracker
import unnamed.EmptiesUseCase
import unnamed.PaymentMethodSelector
import unnamed.PaymentMethodUseCase

/**
 * MVI view model typed by the nested ViewAction plus ViewState and ViewEffect; every
 * AnalyticsTracker member is served by the delegate passed in.
 */
class CheckoutContentHexaDsmViewModel(
    private val fetchConfigurationUseCase: FetchConfigurationUseCase,
    private val fetchDeliveryWindowUseCase: FetchDeliveryWindowUseCase,
    private val emptiesUseCase: EmptiesUseCase,
    delegate: AnalyticsTracker,
    private val savePaymentMemoryUseCase: SavePaymentMemoryUseCase,
    private val paymentMethodUseCase: PaymentMethodUseCase,
    private val payWithPointsUseCase: PaymentMethodSelector,
) : BaseMviViewModel<CheckoutContentHexaDsmViewModel.ViewAction, CheckoutContentHexaDsmViewModel.ViewState, CheckoutContentHexaDsmViewModel.ViewEffect>(),
    // Tracking calls are forwarded to the injected tracker
    AnalyticsTracker by delegate {

    /**
     * Declared val, so it keeps its initial value for the whole life of the view model.
     */
    private val cartId: String = ""
    
    /**
     * Sealed, so a when over actions can be exhaustive; payload-free actions are singletons, the
     * rest data classes compared by value.
     */
    sealed class ViewAction {
        object Back : ViewAction()
        object Cancel : ViewAction()
        object Dismiss : ViewAction()
        object Retry : ViewAction()
        object ClearPoNumber : ViewAction()
        object ClearSegment : ViewAction()
        object Submit : ViewAction()
        object ConfirmDelivery : ViewAction()
        /**
         * The default lets callers without a coupon omit the argument.
         */
        data class FetchPricingData(val couponCode: String = ""): ViewAction()
        data class NavigateToAccount(val message: CheckoutMessage): ViewAction()
        data class CheckPickupAndSubmit(val hasEmpties: Boolean) : ViewAction()
        data class FreeGoodsButtonClicked(val buttonLabel: String) : ViewAction()
        data class ClearPreviousSelection(val choice: PickupOrDeliverySelector.Companion.Choice): ViewAction()
        /**
         * Typed to the Loaded state, so navigation cannot be requested before delivery windows are
         * loaded.
         */
        data class NavigateToDeliveryDate(val deliveryWindowsState: DeliveryWindowsState.Loaded) : ViewAction()
        data class SubClientButtonClick(val buttonLabel: String) : ViewAction()
        data class SaveDeliveryInstructions(val currentText: String, val sendSegment: Boolean) : ViewAction()
        /**
         * poDate stays null when no date is supplied.
         */
        data class SavePONumber(val number: String, val poDate: Long? = null) : ViewAction()
        data class SegmentButtonClicked(val buttonName: String, val buttonLabel: String) : ViewAction()
        data class SegmentCheckboxInteraction(val isChecked: Boolean, val label: String) : ViewAction()
        data class SegmentLinkClicked(val linkLabel: String, val linkName: String) : ViewAction()
        data class UpdatePaymentResult(val pairPaymentResultButton: Pair<PaymentResult, Boolean>, val hasEmpties: Boolean) : ViewAction()
        data class UpdateConfirmWithoutDeliveryDate(val confirm: Boolean) : ViewAction()
        data class UpdateOrderInfo(val orderInfo: OrderInfo) : ViewAction()
        data class UpdatePickupInfo(val pickupInfo: PickupInfo) : ViewAction()
        data class UpdateTermsOfSales(val selected: Boolean) : ViewAction()
    }

    /**
     * The three screen modes are singletons, so one instance of each exists and comparisons match
     * by identity.
     */
    sealed class Mode {
        object Loading : Mode()
        object Success : Mode()
        object Error : Mode()
    }

    companion object
}
