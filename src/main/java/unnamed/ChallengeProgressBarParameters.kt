/*
 * Values for one challenge progress bar; the icon defaults to 0.
 */
package unnamed

internal data class ChallengeProgressBarParameters(
    val progressBarQuantity: Int,
    val progressBarQuantityPurchase: Int,
    val textColor: Int,
    val description: String,
    val progressBarIcon: Int = 0
)
