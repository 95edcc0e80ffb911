/*
 * Drives the order-submitted screen: it turns intents into view-state changes and one-off effects
 * through the `BaseMviViewModel` reducer. `LoadOrderSubmitted` copies the order's raw fields into
 * state, then builds the delivery, fintech, floating-button, redemption and payment view objects
 * in a fixed order. Later intents read fields stored by that load from `currentState`: the fintech
 * JSON lookup and fintech card tracking use `accountId`, and the floating button uses
 * `navigation`. The truck background is fetched in a coroutine, so its state update can land after
 * the other fields are set.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.beesdatasource.datasource.checkout.model.Message
import com.dranero.android.cartcheckout.commons.utilities.BaseMviViewModel
import com.dranero.android.checkout.entity.Navigation
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.entity.fintech.PocIdData
import com.dranero.android.checkout.entity.fintech.UserCategory
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.viewObjects.composables.PaymentMethodCardVO
import com.dranero.android.checkout.entity.viewObjects.orderSubmitted.DeliveryOrderSubmittedVO
import com.dranero.android.checkout.entity.viewObjects.orderSubmitted.FloatingButtonVO
import com.dranero.android.checkout.entity.viewObjects.orderSubmitted.RedemptionSummaryVO
import com.dranero.android.checkout.entity.viewObjects.orderSubmitted.TotalTextVO
import com.dranero.android.checkout.viewmodel.usecase.truck.TruckSelectionUseCase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import unnamed.AnalyticsTracker
import unnamed.LocaleHolder
import unnamed.PointsFormatter
import unnamed.Vendor2 as Vendor
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * `segmentUseCase` sends the analytics calls for fintech toggles and payment option changes, and
 * `truckSelectionUseCase` supplies the truck image pair for delivery orders.
 */
@Instrumented
class OrderSubmitViewModelCompose(
    private val segmentUseCase: AnalyticsTracker,
    private val truckSelectionUseCase: TruckSelectionUseCase,
) : BaseMviViewModel<
    OrderSubmitViewModelCompose.Intent,
    OrderSubmitViewModelCompose.ViewState,
    OrderSubmitViewModelCompose.Effect,
    >() {

    /**
     * Starts with every field at its default: empty strings, null view objects, `truckVisibility`
     * false and a default `PaymentMethodCardVO`.
     */
    override fun createInitialState(): ViewState {
        return ViewState()
    }

    override fun intent(intent: Intent) {
        // The `when` covers every `Intent` subclass, so adding a subclass needs a branch here.
        when (intent) {
            is Intent.OnFloatingButtonClicked -> setNavigation(intent.isMulticontract)
            is Intent.FintechCardClicked -> trackFintechCard(intent.isBenefits, intent.country)
            is Intent.LoadFintechJson -> convertJsonToHashMap(intent.jsonString)
            is Intent.LoadOrderSubmitted -> saveFlags(intent.orderSubmitted)
            // `truckVisibility` is only ever set to true here, and no branch sets it back to
            // false.
            Intent.Empty -> reduceState { copy(truckVisibility = true) }
        }
    }

    private fun saveFlags(orderSubmitted: OrderSubmitted) {
        // The raw fields are stored first so that later intents can read `accountId` and
        // `navigation` from `currentState`.
        reduceState {
            copy(
                vendor = orderSubmitted.vendor,
                pickupMessage = orderSubmitted.pickupMessage,
                orderNumber = orderSubmitted.orderNumber,
                navigation = orderSubmitted.navigation,
                accountId = orderSubmitted.accountId,
                deliveryFee = orderSubmitted.deliveryFee,
            )
        }
        setDeliveryViewObject(orderSubmitted)
        setFintechState(orderSubmitted)
        setMulticontract(orderSubmitted)
        setRedemption(orderSubmitted)
        // Runs after `setRedemption` because `setupPaymentMethod` reads
        // `currentState.hasOnlyRedemption`, which that step has just written.
        setPaymentMethod(
            orderSubmitted.paymentMethod,
            orderSubmitted.orderSubmittedFlags.shouldShowPaymentMethod,
        )
    }

    private fun setFintechState(orderSubmitted: OrderSubmitted) {
        // When the flag is on, only the `FintechEnabled` effect is emitted and state is untouched.
        // When it is off, any category already resolved from the JSON is cleared.
        if (orderSubmitted.orderSubmittedFlags.beesFintechEnabled) {
            setEffect { Effect.FintechEnabled }
        } else {
            reduceState { copy(fintechCategory = null) }
        }
    }

    private fun setMulticontract(orderSubmitted: OrderSubmitted) {
        reduceState {
            copy(
                floatingButtonVO = FloatingButtonVO(
                    navigation = orderSubmitted.navigation,
                    isMulticontractEabled = orderSubmitted.orderSubmittedFlags.multiContractEnabled,
                ),
            )
        }
        // Called from here, so the truck lookup is tied to building the floating button.
        checkPickupInfo(orderSubmitted)
    }

    private fun setRedemption(orderSubmitted: OrderSubmitted) {
        // The points summary is built only for redemption-only orders or orders with points. For
        // example, `totalPoints` 0 on a regular order takes the else branch and leaves
        // `redemptionSummaryVO` as it was.
        if (orderSubmitted.hasOnlyRedemption || orderSubmitted.totalPoints > 0) {
            reduceState {
                copy(
                    hasOnlyRedemption = orderSubmitted.hasOnlyRedemption,
                    redemptionSummaryVO = RedemptionSummaryVO(
                        previousBalance = PointsFormatter.formatPointsValue(orderSubmitted.previousBalance),
                        totalPoints = PointsFormatter.formatPointsValue(orderSubmitted.totalPoints),
                        finalBalance = PointsFormatter.formatPointsValue(orderSubmitted.finalBalance),
                    ),
                    totalTextVO = TotalTextVO(
                        totalPoints = PointsFormatter.formatPointsValue(orderSubmitted.totalPoints),
                        totalAmount = LocaleHolder.formatCurrency(orderSubmitted.total),
                    ),
                )
            }
        } else {
            // The `totalTextVO` is built the same way in both branches, so the total text is
            // always refreshed.
            reduceState {
                copy(
                    hasOnlyRedemption = orderSubmitted.hasOnlyRedemption,
                    totalTextVO = TotalTextVO(
                        totalPoints = PointsFormatter.formatPointsValue(orderSubmitted.totalPoints),
                        totalAmount = LocaleHolder.formatCurrency(orderSubmitted.total),
                    ),
                )
            }
        }
    }

    // The truck background is only chosen for deliveries, not for pickups
    private fun checkPickupInfo(orderSubmitted: OrderSubmitted) {
        // The empty `let` returns `Unit`, which is non-null, so the elvis branch runs only when
        // `pickupInfo` is null.
        orderSubmitted.pickupInfo?.let {
        } ?: chooseTruckToBeDisplayed(orderSubmitted)
    }

    private fun setDeliveryViewObject(orderSubmitted: OrderSubmitted) {
        reduceState {
            copy(
                deliveryOrderSubmittedVO = with(orderSubmitted) {
                    // `with(orderSubmitted)` lets the unqualified names below read the order's
                    // properties.
                    DeliveryOrderSubmittedVO(
                        pickupInfo = pickupInfo,
                        expectedDate = expectedDate,
                        deliveryRange = deliveryRange,
                        isSubmittedOrderWithoutDeliveryDateEnabled = orderSubmittedFlags.submitOrderWithoutDeliveryDate,
                        warning3PMMessage = warning3PMessage,
                    )
                },
            )
        }
    }

    /**
     * The returned `Job` is ignored. If the order is loaded twice, two lookups run and whichever
     * finishes last sets `backgroundTruckPair`.
     */
    private fun chooseTruckToBeDisplayed(orderSubmitted: OrderSubmitted) =
        viewModelScope.launch {
            val truckImage = truckSelectionUseCase.getTruckImage(
                vendorId = orderSubmitted.vendor.id,
            )
            reduceState {
                copy(backgroundTruckPair = truckImage)
            }
        }

    // Resolves the fintech category of the current account from the POC id lists
    private fun convertJsonToHashMap(jsonString: String) {
        // The anonymous `TypeToken` subclass keeps the generic map type, so Gson can build
        // `PocIdData` values instead of untyped maps.
        val type = object : TypeToken<HashMap<String, PocIdData>>() {}.type
        // Malformed JSON makes Gson throw, and the exception leaves `intent` without any state
        // change.
        val pocIds: HashMap<String, PocIdData> =
            GsonInstrumentation.fromJson(Gson(), jsonString, type)
        // Read before the reducer runs. Before `LoadOrderSubmitted` it is still the empty default.
        val pocId = currentState.accountId
        reduceState {
            copy(
                fintechCategory = when {
                    // The tracking call runs inside the reducer block, so each successful lookup
                    // sends exactly one toggle event along with the state change.
                    pocIds["mexico"]?.institutional?.contains(pocId) == true -> {
                        segmentUseCase.trackToggle(
                            false,
                            accountId = pocId,
                            country = "Mexico",
                        )
                        UserCategory.MEXICO_INSTITUTIONAL
                    }

                    pocIds["brazil"]?.institutional?.contains(pocId) == true -> {
                        segmentUseCase.trackToggle(
                            false,
                            accountId = pocId,
                            country = "Brazil",
                        )
                        UserCategory.BRAZIL_INSTITUTIONAL
                    }

                    pocIds["brazil"]?.benefits?.contains(pocId) == true -> {
                        segmentUseCase.trackToggle(
                            true,
                            accountId = pocId,
                            country = "Brazil",
                        )
                        UserCategory.BRAZIL_BENEFITS
                    }

                    // São Paulo matches are reported to analytics with the country "Brazil".
                    pocIds["sao_paulo"]?.institutional?.contains(pocId) == true -> {
                        segmentUseCase.trackToggle(
                            false,
                            accountId = pocId,
                            country = "Brazil",
                        )
                        UserCategory.SAO_PAULO_INSTITUTIONAL
                    }

                    // Benefits matches pass true to `trackToggle` and institutional matches pass
                    // false.
                    pocIds["sao_paulo"]?.benefits?.contains(pocId) == true -> {
                        segmentUseCase.trackToggle(
                            true,
                            accountId = pocId,
                            country = "Brazil",
                        )
                        UserCategory.SAO_PAULO_BENEFITS
                    }

                    else -> null
                },
            )
        }
    }

    /**
     * The intent's flag, not the stored `floatingButtonVO`, decides which effect is sent.
     */
    private fun setNavigation(isMulticontract: Boolean) {
        if (isMulticontract) {
            // Carries the `navigation` saved by `saveFlags`, which is null if no order was loaded.
            setEffect { Effect.NavigateWithMulticontract(currentState.navigation) }
        } else {
            setEffect { Effect.NavigationDismissed }
        }
    }

    private fun trackFintechCard(isBenefits: Boolean, country: String) {
        // Uses the stored `accountId`, so tracking before the order loads sends an empty id.
        segmentUseCase.trackPaymentOptionChanged(isBenefits, currentState.accountId, country)
        setEffect { Effect.FintechCardTracked }
    }

    /**
     * When the flag is false, `paymentMethodVO` keeps its default.
     */
    private fun setPaymentMethod(paymentMethodList: List<PaymentMethod>?, paymentMethodFlag: Boolean) {
        if (paymentMethodFlag) {
            setupPaymentMethod(paymentMethodList)
        }
    }

    private fun setupPaymentMethod(paymentMethod: List<PaymentMethod>?) {
        // A null list leaves the state unchanged. An empty list still builds a card.
        paymentMethod?.let {
            reduceState {
                copy(paymentMethodVO = PaymentMethodCardVO(it, currentState.hasOnlyRedemption))
            }
        }
    }

    /**
     * Inputs the screen sends to `intent`. `Empty` is the only one without data.
     */
    sealed class Intent {

        object Empty : Intent()
        data class LoadOrderSubmitted(val orderSubmitted: OrderSubmitted) : Intent()
        data class LoadFintechJson(val jsonString: String) : Intent()
        data class FintechCardClicked(val isBenefits: Boolean, val country: String) : Intent()
        data class OnFloatingButtonClicked(val isMulticontract: Boolean) : Intent()
    }

    /**
     * Immutable snapshot updated only through `copy` in `reduceState`. `backgroundTruckPair` holds
     * the two integers returned by `getTruckImage`.
     */
    data class ViewState(
        val vendor: Vendor? = null,
        val pickupMessage: Message? = null,
        val orderNumber: String = "",
        val navigation: Navigation? = null,
        val accountId: String = "",
        val fintechCategory: UserCategory? = null,
        val backgroundTruckPair: Pair<Int, Int>? = null,
        val truckVisibility: Boolean = false,
        val deliveryFee: String = "",
        val hasOnlyRedemption: Boolean = false,
        val deliveryOrderSubmittedVO: DeliveryOrderSubmittedVO? = null,
        val floatingButtonVO: FloatingButtonVO? = null,
        val redemptionSummaryVO: RedemptionSummaryVO? = null,
        val totalTextVO: TotalTextVO? = null,
        val paymentMethodVO: PaymentMethodCardVO = PaymentMethodCardVO(),
    ) : BaseMviViewModel.MviState

    /**
     * One-off events for the screen. `FintechEnabled` and `FintechCardTracked` carry no data.
     */
    sealed class Effect : BaseMviViewModel.MviEffect {

        object NavigationDismissed : Effect()
        data class NavigateWithMulticontract(val navigation: Navigation?) : Effect()
        object FintechCardTracked : Effect()
        object FintechEnabled : Effect()
    }
}
