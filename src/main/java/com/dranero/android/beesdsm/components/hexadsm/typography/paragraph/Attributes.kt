package com.dranero.android.beesdsm.components.hexadsm.typography.paragraph

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import com.dranero.android.beesdsm.R

/** Paragraph sizes: text size and line height. */
enum class Size(@DimenRes val textSize: Int, @DimenRes val lineHeight: Int) {
    TINY(R.dimen.bz_font_size_1, R.dimen.bz_font_line_height_3),
    SMALL(R.dimen.bz_font_size_2, R.dimen.bz_font_line_height_3),
    BASIS(R.dimen.bz_font_size_3, R.dimen.bz_font_line_height_4),
    MEDIUM(R.dimen.bz_font_size_3, R.dimen.bz_font_line_height_4),
    LARGE(R.dimen.bz_font_size_4, R.dimen.bz_font_line_height_5),
}

/** Text alignment as a View text-alignment value. */
enum class Alignment(val alignment: Int) {
    LEFT(View.TEXT_ALIGNMENT_TEXT_START),
    CENTER(View.TEXT_ALIGNMENT_CENTER),
    RIGHT(View.TEXT_ALIGNMENT_TEXT_END),
}

/** Weights of Work Sans, each its font file. */
enum class Weight(@FontRes val weight: Int) {
    NORMAL(R.font.work_sans_regular),
    MEDIUM(R.font.work_sans_medium),
    SEMIBOLD(R.font.work_sans_semi_bold),
}

/** Text colours on a light surface. */
enum class Color(@ColorRes val primaryColorWhenForegroundIsOff: Int) {
    PRIMARY(R.color.bz_color_interface_label_primary),
    SECONDARY(R.color.bz_color_interface_label_secondary),
    ERROR(R.color.bz_color_semantic_error_text),
    SUCCESS(R.color.bz_color_semantic_success_text),
}
