package com.dranero.android.beesdsm.components.hexadsm.center

/** How much of the parent's width and height the centring box takes (all of it when unset). */
data class Parameters(val widthFactor: Float? = null, val heightFactor: Float? = null)
