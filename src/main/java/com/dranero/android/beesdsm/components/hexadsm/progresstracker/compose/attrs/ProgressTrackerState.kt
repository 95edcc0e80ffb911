package com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs

/** A step of a progress tracker: done, the one in progress, or still to come. */
enum class ProgressTrackerState { COMPLETED, CURRENT, UNCOMPLETED }
