/*
 * Gives each button elevation the dimension resource that the compose button uses as its default
 * shadow.
 */
package com.dranero.android.beesdsm.components.hexadsm.button.attrs

import androidx.annotation.DimenRes
import com.dranero.android.beesdsm.R

enum class Elevation(@DimenRes val elevation: Int) {
    NONE(R.dimen.bz_elevation_025),
    FLAT(R.dimen.bz_elevation_025),
    FLOATING(R.dimen.bz_elevation_4),
}
