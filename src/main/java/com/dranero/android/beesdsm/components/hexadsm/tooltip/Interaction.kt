package com.dranero.android.beesdsm.components.hexadsm.tooltip

/** How a tooltip opens: PASSIVE on a long press of its anchor, ACTIVE on a plain tap. */
enum class Interaction { PASSIVE, ACTIVE }
