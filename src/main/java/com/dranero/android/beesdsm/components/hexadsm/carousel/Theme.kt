package com.dranero.android.beesdsm.components.hexadsm.carousel

import androidx.annotation.ColorRes
import com.dranero.android.beesdsm.R

/** The page indicator's colours: dark dots for light backgrounds, light dots for dark ones. */
enum class Theme(@ColorRes val active: Int, @ColorRes val inactive: Int) {
    DARK(R.color.dsNeutralDarkActive, R.color.dsNeutralDarkInactive),
    LIGHT(R.color.dsNeutralLightActive, R.color.dsNeutralLightInactive)
}
