package com.dranero.android.beesdsm.components.hexadsm.badge.badgecounter

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import com.dranero.android.beesdsm.R

/** Counter badge sizes: height (dp), side spacing, text size, line height and weight. */
enum class Size(
    val componentHeight: Int,
    @DimenRes val textSpacing: Int,
    @DimenRes val textSize: Int,
    @DimenRes val lineHeight: Int,
    @IntegerRes val fontWeight: Int,
) {
    SMALL(16, R.dimen.bz_space_1, R.dimen.bz_font_size_1, R.dimen.bz_font_line_height_3, R.integer.bz_font_weight_semibold),
    LARGE(24, R.dimen.bz_space_2, R.dimen.bz_font_size_2, R.dimen.bz_font_line_height_4, R.integer.bz_font_weight_semibold),
}

/** PRIMARY: ink badge; ACCENT: brand-coloured badge. */
enum class Color(@ColorRes val backgroundColor: Int, @ColorRes val textColor: Int) {
    PRIMARY(R.color.bz_color_neutral_100, R.color.bz_color_neutral_0),
    ACCENT(R.color.bz_color_brand_primary_basis, R.color.bz_color_neutral_100),
}

/** A counter badge: the count, shown as "[maxSize] - 1+" from [maxSize] on. */
data class Parameters(
    val counter: Int = 0,
    val size: Size = Size.SMALL,
    val maxSize: Int = 100_000,
    val color: Color = Color.PRIMARY,
) {
    constructor(counter: Int?, size: Size, maxSize: Int, color: Color) : this(counter ?: 0, size, maxSize, color)
}
