package com.dranero.android.checkout.viewmodel

import com.dranero.android.cartcheckout.commons.customviews.empties.EmptiesViewData
import com.dranero.android.cartcheckout.commons.customviews.rewards.RewardsViewData
import com.dranero.android.cartcheckout.commons.utilities.BaseMviViewModel
import com.dranero.android.checkout.customview.hexaDsm.PickupOrDeliverySelector
import com.dranero.android.checkout.entity.CheckoutMessage
import com.dranero.android.checkout.entity.remoteconfig.EmptiesType
import com.dranero.android.checkout.entity.viewObjects.checkout.OrderSummaryVO
import com.dranero.android.checkout.entity.viewObjects.checkout.SubClientVO
import com.dranero.android.checkout.entity.viewObjects.composables.PaymentMethodCardVO
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import com.dranero.android.checkout.viewmodel.usecase.deliveryWindows.FetchDeliveryWindowUseCase
import com.dranero.android.checkout.viewmodel.usecase.paymentMemory.SavePaymentMemoryUseCase
import unnamed.AccountState
import unnamed.AnalyticsTracker
import unnamed.DeliveryInstructionsViewData
import unnamed.EmptiesRepository
import unnamed.FreeGoodState
import unnamed.OrderItemViewData
import unnamed.OrderState
import unnamed.PaymentMethodSelector
import unnamed.PaymentMethodUseCase
import unnamed.PoNumberViewData
import unnamed.SealedState
import unnamed.TermsOfSalesViewData
import unnamed.Vendor

/**
 * Implements AnalyticsTracker by delegation, so every tracking call made on this view model is
 * forwarded to the injected analyticsTracker; no tracker method is overridden here.
 */
class CheckoutContentHexaDsmViewModel(
    val fetchConfigurationUseCase: FetchConfigurationUseCase,
    val fetchDeliveryWindowUseCase: FetchDeliveryWindowUseCase,
    val emptiesRepository: EmptiesRepository,
    val analyticsTracker: AnalyticsTracker,
    val savePaymentMemoryUseCase: SavePaymentMemoryUseCase,
    val paymentMethodUseCase: PaymentMethodUseCase,
    val paymentMethodSelector: PaymentMethodSelector,
    val cartId: String
) : BaseMviViewModel<CheckoutContentHexaDsmViewModel.ViewAction, CheckoutContentHexaDsmViewModel.CheckoutViewState, CheckoutContentHexaDsmViewModel.ViewEffect>(),
    AnalyticsTracker by analyticsTracker {

    /**
     * Inputs sent from the screen to the base MVI view model. Both submit actions carry whether
     * the order has empties.
     */
    sealed class ViewAction {

        data class ValidateAndSubmitOrder(val hasEmpties: Boolean) : ViewAction()

        data class CheckPickupAndSubmit(val hasEmpties: Boolean) : ViewAction()

        object Dismiss : ViewAction()
    }

    /**
     * Values for checkoutViewResource. Each is a single object with no payload, so matching is by
     * identity.
     */
    sealed class Mode {
        object Loading : Mode()
        object Success : Mode()
        object Error : Mode()
    }

    /**
     * The default values form the first state: configuration and the screen mode start as Loading,
     * pricing starts Empty and the checkout button idle. Being a data class, two states with equal
     * fields compare equal.
     */
    data class CheckoutViewState(
        val pricingSimulationState: OrderState = OrderState.Empty,
        val configurationState: AccountState = AccountState.Loading,
        val lastChoice: PickupOrDeliverySelector.Companion.Choice? = null,
        val toolbarViewData: String = "",
        val messagesViewData: List<CheckoutMessage> = emptyList(),
        val vendorViewData: Vendor? = null,
        val deliveryWindowsState: DeliveryWindowsState = DeliveryWindowsState.Defaults.EMPTY,
        val paymentMethodViewData: PaymentMethodCardVO? = null,
        val subClientState: SubClientVO? = null,
        val poNumberViewData: PoNumberViewData? = null,
        val freeGoodState: FreeGoodState = FreeGoodState.Initial,
        val orderItemsViewData: OrderItemViewData? = null,
        val emptiesViewData: EmptiesViewData? = null,
        val rewardsViewData: RewardsViewData? = null,
        val promoCodeViewData: Boolean = false,
        val orderSummaryViewData: OrderSummaryVO? = null,
        val deliveryInstructionsViewData: DeliveryInstructionsViewData? = null,
        val emptyKegsViewData: EmptiesType = EmptiesType.NONE,
        val termsOfSalesViewData: TermsOfSalesViewData? = null,
        val checkoutButtonViewData: SealedState = SealedState.IdleState,
        val checkoutViewResource: Mode = Mode.Loading,
        val payWithPoints: Int? = null
    ) : BaseMviViewModel.State

    /**
     * An empty companion still allows extension functions to be declared on it.
     */
    companion object
}
