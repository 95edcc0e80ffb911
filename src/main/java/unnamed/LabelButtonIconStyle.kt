/*
 * Optional style values for a label button icon, each null unless given.
 */
package unnamed

data class LabelButtonIconStyle(
    val labelIconColor: Int? = null,
    val backgroundColor: Int? = null,
    val iconDrawable: Int? = null
) : StyleBase()
