/*
 * One tracker step. Its state can change after construction, unlike its other fields.
 */
package com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs

data class Step(
    val step: String,
    val title: String,
    val detail: String,
    var state: ProgressTrackerState
)
