/*
 * Settings for one tracker. The defaults give a large, horizontal tracker with no steps.
 */
package com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs

data class ProgressTrackerParameters(
    val size: ProgressTrackerSize = ProgressTrackerSize.LARGE,
    val orientation: ProgressTrackerOrientation = ProgressTrackerOrientation.HORIZONTAL,
    val stepList: List<Step> = emptyList()
)
