package com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus

import androidx.annotation.ColorRes
import com.dranero.android.beesdsm.R

/** Background colours of a status badge; the XML enum value indexes them in order. */
enum class Color(@ColorRes val color: Int) {
    DEFAULT_COLOR(R.color.bg_neutral_secondary),
    GRAY(R.color.bz_color_neutral_20),
    GREY(R.color.bz_color_neutral_30),
    YELLOW(R.color.bg_warning_secondary),
    ORANGE(R.color.rc_color_yellow),
    RED(R.color.bg_error_secondary),
}

/** What a status badge shows: its text on a background colour (the default grey when unset). */
class Parameters(color: Color? = null, val text: String? = null) {
    val color: Color = color ?: Color.DEFAULT_COLOR
}
