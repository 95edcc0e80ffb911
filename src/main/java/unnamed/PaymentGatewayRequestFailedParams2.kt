/*
 * Mutable holder for a failed payment gateway request, where only paymentProvider is non-null.
 */
package unnamed

data class PaymentGatewayRequestFailedParams2(
    var paymentOption: String?,
    var paymentProvider: String,
    var total: Double?,
    var failureReason: String?,
    var screenName: String?,
    var referrer: String?,
    var startDate: String?,
    var url: String?
)
