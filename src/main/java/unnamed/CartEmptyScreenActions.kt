/*
 * Holds an optional click callback for the continue button, null by default.
 */
package unnamed

data class CartEmptyScreenActions(
    val onContinueButtonClick: (() -> Unit)? = null
)
