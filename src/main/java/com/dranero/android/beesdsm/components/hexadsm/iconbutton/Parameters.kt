package com.dranero.android.beesdsm.components.hexadsm.iconbutton

import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters

/** A round button that shows one icon. */
data class Parameters(
    val variant: Variant = Variant.PRIMARY,
    val size: Size = Size.MEDIUM,
    val elevation: Elevation = Elevation.FLAT,
    val icon: IconParameters,
    val isEnabled: Boolean = true,
)
