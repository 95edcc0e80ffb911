/*
 * Font size and line height resources for the three text link sizes; SMALL and MEDIUM share a line
 * height and differ only in font size.
 */
package com.dranero.android.beesdsm.components.hexadsm.textlink

import androidx.annotation.DimenRes
import com.dranero.android.beesdsm.R

/** A text link's font size and line height. */
enum class Size(@DimenRes val textSize: Int, @DimenRes val textHeight: Int) {
    SMALL(R.dimen.bz_font_size_1, R.dimen.bz_font_line_height_3),
    MEDIUM(R.dimen.bz_font_size_2, R.dimen.bz_font_line_height_3),
    LARGE(R.dimen.bz_font_size_3, R.dimen.bz_font_line_height_4),
}
