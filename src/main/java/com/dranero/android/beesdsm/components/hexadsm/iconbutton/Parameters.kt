package com.dranero.android.beesdsm.components.hexadsm.iconbutton

import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters

/** A round button that shows one icon; [primaryColorEnabled] replaces its background while enabled. */
data class Parameters(
    val variant: Variant = Variant.PRIMARY,
    val size: Size = Size.MEDIUM,
    val elevation: Elevation = Elevation.FLAT,
    val icon: IconParameters,
    val isEnabled: Boolean = true,
    @ColorRes val primaryColorEnabled: Int? = null,
    @IdRes val iconId: Int? = null,
)
