package unnamed

import com.dranero.android.checkout.paymentselection.domain.tracker.WebViewPaymentTrackerImpl
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI

/**
 * Callers must handle a null tracker; the implementation is only built with a non-null segment.
 */
fun createWebViewPaymentTracker(sdkAnalyticsDI: SDKAnalyticsDI): WebViewPaymentTracker? {

    // Returns null when no segment tracker is available
    return sdkAnalyticsDI.segment()?.let {
        WebViewPaymentTrackerImpl(sdkAnalyticsDI)
    }
}
