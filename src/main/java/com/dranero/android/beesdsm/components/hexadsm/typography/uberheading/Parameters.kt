/*
 * Holds the heading settings as nullable, mutable fields. Each ...Value getter swaps in the
 * default when its field is null; for example, a null size reads as H1 and a null selectable reads
 * as true.
 */
package com.dranero.android.beesdsm.components.hexadsm.typography.uberheading

data class Parameters(
    var text: String? = "",
    var size: Size? = Size.H1,
    var alignment: Alignment? = Alignment.LEFT,
    var foreground: Boolean? = false,
    var selectable: Boolean? = true,
) {
    val sizeValue get() = size ?: Size.H1
    val alignmentValue get() = alignment ?: Alignment.LEFT
    val foregroundValue get() = foreground ?: false
    val selectableValue get() = selectable ?: true
}
