/*
 * Sends payment-selection analytics events to Segment through the injected SDK analytics entry
 * point. Each method fetches the Segment tracker. When that is null the event is dropped;
 * otherwise the track block builds a generated event and passes it to the matching track call.
 * Some events are built inline with fixed values such as screen name, referrer or value stream,
 * and others come from PaymentSelectionEvents factories. The methods share no state apart from the
 * injected tracker and the SCREEN_NAME constant, so they can be called in any order.
 */
package com.dranero.android.checkout.paymentselection.domain.useCase.tracker

import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.generated.BackClicked
import com.segment.generated.LinkClicked
import com.segment.generated.PaymentGatewayWebviewCanceled
import com.segment.generated.QuantityInteraction
import com.segment.generated.ToggleInteraction
import java.util.Locale
import unnamed.CartAnalytics
import unnamed.PaymentSelectionEvents

class TrackerUseCaseImpl(
    private val analyticsTracker: SDKAnalyticsDI
) : CartAnalytics {
    override fun trackQuantityInteraction(
        oldQuantity: Long?,
        newQuantity: Long,
        monetaryValue: Double,
        editMethod: String,
        cartId: String,
        vendorId: String
    ) {
        // segment() may return null. The safe call then skips the whole block, so nothing is
        // tracked and no error is raised.
        analyticsTracker.segment()?.track {
            // oldQuantity may be null and is sent as is. Store, currency, deal, manufactorId,
            // recommendation and sku are always null here, and the value stream and referrer are
            // fixed.
            trackQuantityInteraction(
                QuantityInteraction.Builder()
                    .originalQuantity(oldQuantity)
                    .quantity(newQuantity)
                    .screenName(SCREEN_NAME)
                    .editMethod(editMethod)
                    .cartId(cartId)
                    .vendorId(vendorId)
                    .valueStream("REWARDS")
                    .storeId(null)
                    .monetaryValue(monetaryValue)
                    .currency(null)
                    .dealId(null)
                    .manufactorId(null)
                    .recommendationType(null)
                    .referrer("checkout_page")
                    .sku(null)
                    .build()
            )
        }
    }

    /**
     * The nullable pointsBalance and isPayWithPointsAvailable are forwarded unchanged to the
     * factory.
     */
    override fun trackPaymentSelectionViewed(cartId: String, isPayWithPointsAvailable: Boolean?, pointsBalance: String?) {
        analyticsTracker.segment()?.track {
            trackPaymentMethodViewed(
                PaymentSelectionEvents.paymentSelectionViewed(cartId, isPayWithPointsAvailable, pointsBalance)
            )
        }
    }

    override fun trackPaymentMethodSelected(
        accountId: String,
        cartId: String,
        vendorId: String,
        paymentMethod: String
    ) {
        analyticsTracker.segment()?.track {
            trackPaymentMethodSelected(
                PaymentSelectionEvents.paymentMethodSelected(accountId, cartId, vendorId, paymentMethod)
            )
        }
    }

    override fun trackLinkClicked(
        linkLabel: String,
        linkName: String,
        screenName: String,
        url: String
    ) = analyticsTracker.segment()?.track {
        // appInstance is the device's default locale country at call time, for example "BR" for a
        // pt-BR locale. valueStream is always an empty string.
        trackLinkClicked(
            LinkClicked.Builder()
                .appInstance(Locale.getDefault().country)
                .linkLabel(linkLabel)
                .linkName(linkName)
                .url(url)
                .valueStream("")
                .screenName(screenName)
                .build()
        )
    }

    /**
     * Every field is fixed, describing a back press from the payment_method screen to
     * checkout_page.
     */
    override fun trackBackClicked() {
        analyticsTracker.segment()?.track {
            trackBackClicked(
                BackClicked.Builder()
                    .buttonName("back_button")
                    .destinationScreenName("checkout_page")
                    .destinationSectionName("checkout_page")
                    .screenName(SCREEN_NAME)
                    .sectionName("payment_method")
                    .build()
            )
        }
    }

    override fun trackPaymentSelectionStarted(cartId: String) {
        analyticsTracker.segment()?.track {
            trackPaymentMethodStarted(
                PaymentSelectionEvents.paymentSelectionStarted(cartId)
            )
        }
    }

    override fun trackPaymentGatewayWebviewCanceled(
        buttonName: String,
        buttonLabel: String,
        referrer: String,
        screenName: String
    ) = analyticsTracker.segment()?.track {
        // All four values come from the caller, so screen name here is not tied to SCREEN_NAME.
        trackPaymentGatewayWebviewCanceled(
            PaymentGatewayWebviewCanceled.Builder()
                .buttonName(buttonName)
                .buttonLabel(buttonLabel)
                .referrer(referrer)
                .screenName(screenName)
                .build()
        )
    }

    override fun toggleInteraction(
        isChecked: Boolean,
        pointsBalance: String?,
        vendorId: String,
        cartId: String
    ) {
        analyticsTracker.segment()?.track {
            // toggleName is fixed to "PWP_TOGGLE". storeId is sent as an empty string, not null as
            // in the quantity event.
            trackToggleInteraction(
                ToggleInteraction.Builder()
                    .isChecked(isChecked)
                    .screenName(SCREEN_NAME)
                    .toggleName("PWP_TOGGLE")
                    .pointsBalance(pointsBalance)
                    .cartId(cartId)
                    .vendorId(vendorId)
                    .storeId("")
                    .build()
            )
        }
    }

    companion object {
        /**
         * Shared by the quantity, back and toggle events; the link and webview-canceled events
         * take their screen name from the caller.
         */
        private const val SCREEN_NAME = "payment_method"
    }
}
