/*
 * Holds the settings for a compose heading: nullable inputs for text, size, alignment, foreground
 * and selectable are turned into non-null values once, when the object is built.
 */
package com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size

data class Parameters(
    private val text: String? = "",
    private val size: Size? = Size.H1,
    private val alignment: AlignmentCompose? = AlignmentCompose.LEFT,
    private val foreground: Boolean? = false,
    private val selectable: Boolean? = true,
    var fontResId: Int = R.font.barlow_semi_bold,
    var colorResId: Int = R.color.bz_color_brand_primary_basis,
    var alphaSelectableColor: Float = 80f / 100f,
    val isLoading: Boolean = false,
) {
    /**
     * Each *Value field replaces an explicitly passed null with the same value the constructor
     * default uses, so readers get one answer either way; for example, size = null yields Size.H1.
     */
    val textValue: String = text ?: ""
    val sizeValue: Size = size ?: Size.H1
    val alignmentValue: AlignmentCompose = alignment ?: AlignmentCompose.LEFT
    val foregroundValue: Boolean = foreground ?: false
    val selectableValue: Boolean = selectable ?: true
}
