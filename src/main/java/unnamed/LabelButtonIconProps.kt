/*
 * Button icon props: an optional Int text and a visibility flag that defaults to shown.
 */
package unnamed

data class LabelButtonIconProps(
    val text: Int? = null,
    val visible: Boolean = true
) : BaseProps()
