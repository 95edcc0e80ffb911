package com.dranero.android.beesdsm.components.hexadsm.tabs

import androidx.annotation.DimenRes
import com.dranero.android.beesdsm.R

/** The space before the first tab; NONE adds none. */
enum class Spacers(@DimenRes val spacer: Int) {
    NONE(R.dimen.bz_border_none),
    SMALL(R.dimen.bz_space_4),
    MEDIUM(R.dimen.bz_space_6),
    LARGE(R.dimen.bz_space_8),
}
