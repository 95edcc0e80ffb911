package com.dranero.android.beesdsm.components.hexadsm.chip

import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters

/** REMOVABLE chips carry a close button; the others only toggle their selection. */
enum class Variant { DEFAULT, REMOVABLE }

/** ON draws the chip's [Parameters.icon] before its label. */
enum class ShowIcon { ON, OFF }

/** A chip's variant and its leading icon. */
data class Parameters(
    val variant: Variant = Variant.DEFAULT,
    val showIcon: ShowIcon = ShowIcon.OFF,
    val icon: IconParameters? = null,
)
