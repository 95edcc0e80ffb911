package com.dranero.android.beesdsm.components.hexadsm.typography.heading

import android.view.View
import androidx.annotation.DimenRes
import com.dranero.android.beesdsm.R

/** Heading sizes, H1 the largest: text size and line height. */
enum class Size(@DimenRes val textSize: Int, @DimenRes val lineHeight: Int) {
    H1(R.dimen.bz_font_size_8, R.dimen.bz_font_line_height_9),
    H2(R.dimen.bz_font_size_7, R.dimen.bz_font_line_height_8),
    H3(R.dimen.bz_font_size_6, R.dimen.bz_font_line_height_8),
    H4(R.dimen.bz_font_size_5, R.dimen.bz_font_line_height_6),
    H5(R.dimen.bz_font_size_4, R.dimen.bz_font_line_height_5),
}

/** Text alignment as a View text-alignment value. */
enum class Alignment(val alignment: Int) {
    LEFT(View.TEXT_ALIGNMENT_TEXT_START),
    CENTER(View.TEXT_ALIGNMENT_CENTER),
    RIGHT(View.TEXT_ALIGNMENT_TEXT_END),
}

/**
 * What the heading view shows; unset values fall back to an H1, left-aligned, selectable.
 * [hasMarginBottom] leaves the DSM's space under the heading; [isCapitalize] starts each word
 * with a capital letter.
 */
data class Parameters(
    val text: String? = "",
    val size: Size? = Size.H1,
    val alignment: Alignment? = Alignment.LEFT,
    val foreground: Boolean? = false,
    val selectable: Boolean? = true,
    val hasMarginBottom: Boolean = false,
    val isCapitalize: Boolean = false,
) {
    val sizeValue: Size get() = size ?: Size.H1
    val alignmentValue: Alignment get() = alignment ?: Alignment.LEFT
    val foregroundValue: Boolean get() = foreground ?: false
    val selectableValue: Boolean get() = selectable ?: true
}
