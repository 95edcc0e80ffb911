/*
 * Mutable fields describing a failed payment gateway request; only paymentProvider is
 * non-nullable.
 */
package unnamed

data class PaymentGatewayRequestFailedParams(
    var paymentOption: String?,
    var paymentProvider: String,
    var total: Double?,
    var failureReason: String?,
    var screenName: String?,
    var referrer: String?,
    var startDate: String?,
    var url: String?,
)
