package com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs

/** Steps laid out side by side (HORIZONTAL) or one under the other (VERTICAL). */
enum class ProgressTrackerOrientation { HORIZONTAL, VERTICAL }
