/*
 * Renders a full-width Google map centred on the given coordinates at the given zoom, and forwards
 * the map-loaded event to onMapActive. Once the caller passes mapAlreadyCreated, each composition
 * reports to onCameraMove whether the camera is moving for a user-counted reason, along with the
 * current camera target.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.map

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dranero.android.beesdsm.components.hexadsm.buildMapId
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.rememberCameraPositionState

@Composable
fun CustomMapView(mapViewParameters: CustomMapViewParameters,
                  onMapActive: () -> Unit = {},
                  mapAlreadyCreated: Boolean = false,
                  onCameraMove: (Boolean, MapsLatLng) -> Unit = { _, _ -> }
                  ) {
    val androidLatLng = LatLng(mapViewParameters.currentLatLong.lat, mapViewParameters.currentLatLong.lng)
    // The initializer runs only when the state is first remembered, so later changes to
    // currentLatLong or cameraPositionZoom do not move the camera.
    val cameraPositionState: CameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(androidLatLng, mapViewParameters.cameraPositionZoom)
    }
    GoogleMap(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(
                mapViewParameters.mapId?.buildMapId() ?: ""
            ),
            cameraPositionState = cameraPositionState,
            onMapLoaded = onMapActive
    )

    // onCameraMove is called during composition rather than from a map listener, so it fires every
    // time this composable recomposes while the flag is true.
    if (mapAlreadyCreated) {
        val isMoving = isCameraMoving(cameraPositionState = cameraPositionState)

        onCameraMove(isMoving, MapsLatLng(cameraPositionState.position.target.latitude,
                                          cameraPositionState.position.target.longitude))
    }
}

@Composable
private fun isCameraMoving(cameraPositionState: CameraPositionState) = cameraPositionState.isMoving && isActionByUser(cameraPositionState)

/**
 * Gestures and API animations both count as user actions; any other move reason yields false.
 */
fun isActionByUser(cam: CameraPositionState): Boolean {
    return (cam.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE
            || cam.cameraMoveStartedReason == CameraMoveStartedReason.API_ANIMATION)
}
