package com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev1

import androidx.annotation.ColorRes
import com.dranero.android.beesdsm.R

/** Background colours of the Compose status badge. */
enum class Color(@ColorRes val color: Int) {
    BLUE(R.color.bg_info_secondary),
    GREEN(R.color.bg_success_secondary),
    YELLOW(R.color.bg_warning_secondary),
    ORANGE(R.color.rc_color_yellow),
    RED(R.color.bg_error_secondary),
    GRAY(R.color.bg_neutral_secondary),
}

/** A status badge: its colour and text. */
data class Parameters(val color: Color, val text: String?)
