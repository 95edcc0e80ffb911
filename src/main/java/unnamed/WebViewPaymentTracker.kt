package unnamed

/**
 * The payment gateway's web-view events (started, canceled, request failed), as
 * WebViewPaymentTrackerImpl sends them to Segment.
 */
interface WebViewPaymentTracker {
    fun trackWebViewStarted(
        paymentOption: String?,
        total: Double?,
        paymentProvider: String,
        screenName: String?,
        referrer: String?,
        startDate: String?,
        url: String?
    )

    fun trackWebViewCanceled(buttonLabel: String?, buttonName: String?, screenName: String?, referrer: String?)

    fun trackWebViewRequestFailed(params: PaymentGatewayRequestFailedParams)
}
