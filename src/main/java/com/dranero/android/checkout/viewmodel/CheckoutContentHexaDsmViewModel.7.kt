package com.dranero.android.checkout.viewmodel

import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate
import com.dranero.android.cartcheckout.commons.utilities.AccountNavigateEnum
import com.dranero.android.cartcheckout.commons.utilities.BaseMviViewModel
import com.dranero.android.checkout.entity.CheckoutMessage
import com.dranero.android.checkout.entity.CouponItem
import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.DeliverySelectionConfig
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import com.dranero.android.checkout.viewmodel.state.TypeErrorStates
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import com.dranero.android.checkout.viewmodel.usecase.deliveryWindows.FetchDeliveryWindowUseCase
import com.dranero.android.checkout.viewmodel.usecase.paymentMemory.SavePaymentMemoryUseCase
import unnamed.AnalyticsTracker
import unnamed.CheckoutAnalyticsTracker
import unnamed.EmptiesRepository

/**
 * Checkout screen view model. Kotlin interface delegation forwards every CheckoutAnalyticsTracker
 * call to delegate, so this class exposes those methods without overriding them.
 */
class CheckoutContentHexaDsmViewModel(
    private val fetchConfigurationUseCase: FetchConfigurationUseCase,
    private val fetchDeliveryWindowUseCase: FetchDeliveryWindowUseCase,
    private val emptiesUseCase: EmptiesRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val savePaymentMemoryUseCase: SavePaymentMemoryUseCase,
    delegate: CheckoutAnalyticsTracker
) : BaseMviViewModel<ViewAction, CheckoutViewState, ViewEffect>(),
    CheckoutAnalyticsTracker by delegate {

    /**
     * These getters read currentState() on every access, so each call returns the latest state
     * rather than a value captured at construction.
     */
    val alcoholPurchaseConditionsConfig get() = currentState().alcoholPurchaseConditionsConfig
    val purchaseRestrictionsConfig get() = currentState().purchaseRestrictionsConfig
    val deliverySelectionConfig get() = currentState().deliverySelectionConfig

    val specialOrderConfig get() = currentState().specialOrderConfig
    val orderRequestConfig get() = currentState().orderRequestConfig

    fun lockScreen() {
        // The guard means updateState runs only when the flag actually changes, so repeated
        // lockScreen calls leave the state as it is.
        if (currentState().showCheckoutLoading.not()) {
            updateState {
                it.copy(showCheckoutLoading = true)
            }
        }
    }

    fun unlockScreen() {
        // Same guard as lockScreen: unlocking an already unlocked screen does nothing.
        if (currentState().showCheckoutLoading) {
            updateState {
                it.copy(showCheckoutLoading = false)
            }
        }
    }

    /**
     * Dismiss goes out through triggerEffect rather than updateState, so it leaves the view state
     * unchanged.
     */
    fun dismissAlcoholPrompt() {
        triggerEffect(ViewEffect.Dismiss)
    }

    /**
     * Reads the same flag that lockScreen and unlockScreen toggle.
     */
    fun isScreenLocked(): Boolean = currentState().showCheckoutLoading
    fun mandatoryError(): Boolean = currentState().isErrorOnNoteState
    fun orderNoteCharacters(): Int = currentState().orderNoteCharacters

    sealed class ViewAction {
        data class CheckPickupAndSubmit(val hasEmpties: Boolean) : ViewAction()
    }

    sealed class Mode {
        object Error : Mode()
        object Success : Mode()
        object Loading : Mode()
    }

    sealed class ViewEffect : BaseMviViewModel.MviEffect {
        object Dismiss : ViewEffect()
        data class NavigateToPaymentSelection(
            val accountId: String,
            val vendorId: String,
            val cartId: String
        ) : ViewEffect()

        data class NavigateToPoDetails(
            val vendorId: String,
            val hasPoNumberRequired: Boolean,
            val featureFlags: FeatureFlags
        ) : ViewEffect()

        /**
         * pickupDate may be null, so whoever handles this effect must cope with having no date.
         */
        data class NavigateToPickup(
            val cartId: String,
            val accountId: String,
            val vendorId: String,
            val pickupDate: PickupDate?
        ) : ViewEffect()

        data class NavigateToDeliveryDateList(val deliverySelectionConfig: DeliverySelectionConfig) :
            ViewEffect()

        data class NavigateToDeliveryDateCalendar(val deliveryDateCalendarConfig: DeliveryDateCalendarConfig) :
            ViewEffect()

        data class NavigateToAccount(val navigateEnum: AccountNavigateEnum) : ViewEffect()

        data class ShowPaymentResultError(
            val errorMessage: String,
            val shouldShowButton: Boolean,
            val scrollSpeed: Long
        ) : ViewEffect()

        data class UpdatePromoCodeStatus(val couponItem: CouponItem?) : ViewEffect()
        data class ShowPickupWarningModal(val message: CheckoutMessage) : ViewEffect()
        /**
         * Every field has a default, so OrderSubmitError() alone gives a GENERIC error with a null
         * message and an empty title and module.
         */
        data class OrderSubmitError(
            val errorMessage: String? = null,
            val title: String = "",
            val module: String = "",
            var type: TypeErrorStates = TypeErrorStates.GENERIC
        ) : ViewEffect()

        data class OrderSubmitErrorFreeGood(val orderInfo: OrderInfo) : ViewEffect()
        data class OrderSubmitErrorPoNumber(
            val showPoNumberRequired: Boolean,
            val showPoDateRequired: Boolean,
            val poNumber: String,
            val featureFlags: FeatureFlags?
        ) : ViewEffect()

        data class OrderSubmitSuccess(val orderSubmitted: OrderSubmitted) : ViewEffect()
        data class OrderSubmitGoToFintech(val orderInfo: OrderInfo) : ViewEffect()
    }

    companion object
}
