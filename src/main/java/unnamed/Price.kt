/*
 * Optional discount rate, discount price and step bounds, each defaulting to null.
 */
package unnamed

data class Price(
    val discountRate: Double? = null,
    val discountPrice: Double? = null,
    val stepEnd: Int? = null,
    val stepStart: Int? = null
)
