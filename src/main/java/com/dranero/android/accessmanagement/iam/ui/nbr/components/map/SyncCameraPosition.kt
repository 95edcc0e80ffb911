/*
 * Moves the map camera to the externally held target when that target is set and differs from
 * where the camera is now.
 */
package com.dranero.android.accessmanagement.iam.ui.nbr.components.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import unnamed.ValueHolder

/**
 * Synchronizes camera position from external state to the map.
 */
private suspend fun Map.syncCameraPosition(
    cameraPositionState: CameraPositionState,
    cameraPosition: ValueHolder<LatLng?>
) {
    // The comparison skips a redundant move when the map already shows the held target; a null
    // held value never moves the camera.
    if (cameraPositionState.position.target != cameraPosition.value) {
        cameraPosition.value?.let {
            cameraPositionState.move(buildCameraUpdate(it))
        }
    }
}
