package com.dranero.android.beesdsm.components.hexadsm.iconbutton

import androidx.annotation.DimenRes
import com.dranero.android.beesdsm.R

/** The side of the (round) touch target. */
enum class Size(@DimenRes val dimen: Int) {
    TINY(R.dimen.size_raw_24_px),
    SMALL(R.dimen.size_raw_34_px),
    MEDIUM(R.dimen.size_raw_42_px),
    LARGE(R.dimen.size_raw_48_px),
}
