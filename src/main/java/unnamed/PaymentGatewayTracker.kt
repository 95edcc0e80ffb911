/*
 * Declares the tracking calls for the payment gateway flow: screen views, a chosen payment option
 * with a nullable total, and request-failure events.
 */
package unnamed

interface PaymentGatewayTracker {

    fun trackScreen(screenName: String, subdomain: String, buildType: String, pageURL: String)

    fun trackPaymentOption(
        paymentOption: String,
        total: Double?,
        paymentProvider: String,
        screenName: String,
        referrer: String,
        startDate: String,
        url: String
    )

    fun trackEvent(params: PaymentGatewayRequestFailedParams)
}
