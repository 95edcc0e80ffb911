/*
 * Copies the map's camera target into both view models once the camera has stopped and its target
 * differs from the held position, the reverse direction of syncCameraPosition.
 */
package com.dranero.android.accessmanagement.iam.ui.nbr.components.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import unnamed.ValueHolder

/**
 * Synchronizes map camera state between Google Maps and our view model.
 */
private fun Map.syncMapCameraState(
    cameraPositionState: CameraPositionState,
    cameraPosition: ValueHolder<LatLng?>
) {
    // Skipping while isMoving avoids writing every intermediate position of a gesture or
    // animation.
    if (!cameraPositionState.isMoving &&
        cameraPositionState.position.target != cameraPosition.value
    ) {
        val position = cameraPositionState.position.target
        mapViewModel.setMapCameraPosition(position)
        viewModel.updateLatLong(position)
    }
}
