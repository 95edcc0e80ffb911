/*
 * Pairs each button size with a height and a label font-size dimension, both read when the compose
 * button draws.
 */
package com.dranero.android.beesdsm.components.hexadsm.button.attrs

import androidx.annotation.DimenRes
import com.dranero.android.beesdsm.R

/** Button heights and their label's font size. */
enum class Size(@DimenRes val height: Int, @DimenRes val fontSize: Int) {
    SMALL(R.dimen.size_raw_34_px, R.dimen.bz_font_size_2),
    MEDIUM(R.dimen.size_raw_42_px, R.dimen.bz_font_size_3),
    LARGE(R.dimen.size_raw_48_px, R.dimen.bz_font_size_3),
}
