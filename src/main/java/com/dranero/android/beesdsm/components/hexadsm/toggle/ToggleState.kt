package com.dranero.android.beesdsm.components.hexadsm.toggle

import androidx.annotation.ColorRes
import com.dranero.android.beesdsm.R

/**
 * A toggle's state: ERROR shows the error message below it, DISABLED takes no taps. Each state
 * gives the track's colour when on and when off.
 */
enum class ToggleState(@ColorRes val checkedTrackColor: Int, @ColorRes val uncheckedTrackColor: Int) {
    DEFAULT(R.color.bz_color_neutral_100, R.color.bz_color_neutral_30),
    DISABLED(R.color.bz_color_neutral_20, R.color.bz_color_neutral_20),
    ERROR(R.color.bz_color_semantic_error_basis, R.color.bz_color_semantic_error_basis),
}
