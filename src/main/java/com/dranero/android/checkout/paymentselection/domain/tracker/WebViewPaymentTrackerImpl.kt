/*
 * Reports three payment-gateway web view events (started, canceled and request failed) to the
 * Segment analytics tracker. Each method copies its arguments into a generated event builder and
 * sends the built event inside the tracker's track block. The only state is the tracker, which is
 * obtained once at construction.
 */
package com.dranero.android.checkout.paymentselection.domain.tracker

import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.generated.PaymentGatewayWebviewCanceled
import com.segment.generated.PaymentGatewayWebviewRequestFailed
import com.segment.generated.PaymentGatewayWebviewStarted
import unnamed.PaymentGatewayRequestFailedParams
import unnamed.WebViewPaymentTracker

class WebViewPaymentTrackerImpl(analyticsTrackerDI: SDKAnalyticsDI) : WebViewPaymentTracker {

    /**
     * Resolved once from the DI container and may be null. Every method uses a safe call on it, so
     * when it is null no event is built or sent and nothing is thrown.
     */
    private val tracker: AnalyticsTracker? = analyticsTrackerDI.segment()

    override fun trackWebViewStarted(
        paymentOption: String?,
        total: Double?,
        paymentProvider: String,
        screenName: String?,
        referrer: String?,
        startDate: String?,
        url: String?
    ) {
        // The event is built only when a tracker exists. Note that paymentOption goes out under
        // the paymentMethod field.
        tracker?.track {
            this.trackPaymentGatewayWebviewStarted(
                PaymentGatewayWebviewStarted.Builder()
                    .paymentMethod(paymentOption)
                    .total(total)
                    .paymentProvider(paymentProvider)
                    .screenName(screenName)
                    .referrer(referrer)
                    .startDate(startDate)
                    .url(url)
                    .build()
            )
        }
    }

    override fun trackWebViewCanceled(buttonLabel: String?, buttonName: String?, screenName: String?, referrer: String?) {
        tracker?.track {
            this.trackPaymentGatewayWebviewCanceled(
                PaymentGatewayWebviewCanceled.Builder()
                    .buttonLabel(buttonLabel)
                    .buttonName(buttonName)
                    .screenName(screenName)
                    .referrer(referrer)
                    .build()
            )
        }
    }

    /**
     * Unpacks the params object field by field; paymentOption is again sent as paymentMethod,
     * matching trackWebViewStarted.
     */
    override fun trackWebViewRequestFailed(params: PaymentGatewayRequestFailedParams) {
        tracker?.track {
            // Unlike the other two events, a null referrer is replaced by an empty string here, so
            // this event always carries a referrer value. Every other field passes null through as
            // given.
            this.trackPaymentGatewayWebviewRequestFailed(
                PaymentGatewayWebviewRequestFailed.Builder()
                    .paymentMethod(params.paymentOption)
                    .paymentProvider(params.paymentProvider)
                    .total(params.total)
                    .failureReason(params.failureReason)
                    .screenName(params.screenName)
                    .referrer(params.referrer ?: "")
                    .startDate(params.startDate)
                    .url(params.url)
                    .build()
            )
        }
    }
}
