/*
 * State for a text cell: message, optional actions, and optional color and drawable values.
 */
package unnamed

data class TextCellState(
    val messageText: String = "",
    val actions: List<ActionItem>? = null,
    val textColor: Int? = null,
    val backgroundColor: Int? = null,
    val backgroundDrawable: Int? = null,
    val actionColor: Int? = null,
)
