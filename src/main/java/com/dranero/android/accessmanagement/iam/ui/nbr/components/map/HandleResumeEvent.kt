/*
 * On resume, re-reads location permission and device GPS status through the map view model, so
 * changes made while the activity was away are picked up.
 */
package com.dranero.android.accessmanagement.iam.ui.nbr.components.map

import android.app.Activity
import androidx.lifecycle.Lifecycle

/**
 * Handles the resume lifecycle event for the map.
 */
private fun Map.handleResumeEvent(
    lifecycleEvent: Lifecycle.Event,
    currentActivity: Activity
) {
    // Every other lifecycle event is ignored.
    if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
        mapViewModel.getCurrentPermissionStatus(currentActivity)
        mapViewModel.getCurrentDeviceGpsStatus(currentActivity)
    }
}
