package com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs

/** Where a step stands in the list, which decides the connectors drawn beside its counter. */
enum class ProgressTrackerStepPosition { FIRST, MIDDLE, LAST }
