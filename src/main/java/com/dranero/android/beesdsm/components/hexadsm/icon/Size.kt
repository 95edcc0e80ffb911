package com.dranero.android.beesdsm.components.hexadsm.icon

import androidx.annotation.DimenRes
import com.dranero.android.beesdsm.R

/** Icon sizes of the design system, each a square of the given dimension. */
enum class Size(@DimenRes val dimen: Int) {
    TINY(R.dimen.bz_space_4),
    SMALL(R.dimen.size_raw_18_px),
    MEDIUM(R.dimen.bz_space_6),
    LARGE(R.dimen.size_raw_24_px),
    XLARGE(R.dimen.bz_space_8),
}
