/*
 * Holds a badge's text and its color, which is kept as a String.
 */
package unnamed

data class PaymentMethodFaqBadge(
  val text: String,
  val color: String
)
