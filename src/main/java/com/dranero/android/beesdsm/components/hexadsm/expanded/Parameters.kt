package com.dranero.android.beesdsm.components.hexadsm.expanded

/** A child that fills the [flex] shares of free space its parent row or column gives it. */
data class Parameters(val flex: Float = 1f)
