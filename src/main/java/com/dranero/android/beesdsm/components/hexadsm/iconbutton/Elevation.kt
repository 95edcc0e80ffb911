/*
 * Maps each icon button elevation to a dimension resource: FLAT uses the no-border size and
 * FLOATING the level-4 elevation.
 */
package com.dranero.android.beesdsm.components.hexadsm.iconbutton

import androidx.annotation.DimenRes
import com.dranero.android.beesdsm.R

enum class Elevation(@DimenRes val elevation: Int) {
    FLAT(R.dimen.bz_border_none),
    FLOATING(R.dimen.bz_elevation_4),
}
