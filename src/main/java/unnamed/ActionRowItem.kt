/*
 * Holds a row's description and amount text, plus an optional click callback.
 */
package unnamed

class ActionRowItem(
    val description: String,
    val amount: String,
    val onClickAction: (() -> Unit)? = null
)
