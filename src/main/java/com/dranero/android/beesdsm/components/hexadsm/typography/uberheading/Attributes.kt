package com.dranero.android.beesdsm.components.hexadsm.typography.uberheading

import android.view.View
import androidx.annotation.DimenRes
import com.dranero.android.beesdsm.R

/** Uber heading sizes: text size and line height. */
enum class Size(@DimenRes val textSize: Int, @DimenRes val lineHeight: Int) {
    H1(R.dimen.bz_font_size_8, R.dimen.bz_font_line_height_9),
    H2(R.dimen.bz_font_size_7, R.dimen.bz_font_line_height_8),
    H3(R.dimen.bz_font_size_6, R.dimen.bz_font_line_height_8),
}

/** Text alignment as a View text-alignment value. */
enum class Alignment(val alignment: Int) {
    LEFT(View.TEXT_ALIGNMENT_TEXT_START),
    CENTER(View.TEXT_ALIGNMENT_CENTER),
    RIGHT(View.TEXT_ALIGNMENT_TEXT_END),
}
