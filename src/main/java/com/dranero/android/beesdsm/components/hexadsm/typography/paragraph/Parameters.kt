/*
 * Settings for a Paragraph: nullable inputs are resolved to non-null values when the object is
 * built, while text stays nullable and public.
 */
package com.dranero.android.beesdsm.components.hexadsm.typography.paragraph

data class Parameters(
    val text: String? = "",
    private val size: Size? = Size.BASIS,
    private val alignment: Alignment? = Alignment.LEFT,
    private val weight: Weight? = Weight.MEDIUM,
    private val color: Color? = Color.PRIMARY,
    private val selectable: Boolean? = true,
    /** Shows the text in capital letters. */
    val isCaps: Boolean = false
) {
    val sizeValue: Size = size ?: Size.BASIS
    val alignmentValue: Alignment = alignment ?: Alignment.LEFT
    /**
     * An explicit null weight becomes NORMAL, but an omitted weight keeps the constructor default
     * MEDIUM.
     */
    val weightValue: Weight = weight ?: Weight.NORMAL
    val colorValue: Color = color ?: Color.PRIMARY
    val selectableValue: Boolean = selectable ?: true
}
