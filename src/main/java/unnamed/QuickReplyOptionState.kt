/*
 * Quick reply option with an id, text and optional color, all defaulted.
 */
package unnamed

data class QuickReplyOptionState(
    val id: String = "",
    val text: String = "",
    val color: Int? = null
)
