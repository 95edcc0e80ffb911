package com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip

import androidx.annotation.ColorRes
import com.dranero.android.beesdsm.R

/** How close an expiry is: the calendar icon's colour; the names match the status badge colours. */
enum class AdvancedDateChipColorEnum(@ColorRes val color: Int) {
    YELLOW(R.color.icon_warning),
    ORANGE(R.color.rc_color_yellow),
    RED(R.color.icon_error),
}
