/*
 * Holds the map's starting coordinates, its zoom (default 11) and an optional id used for the test
 * tag (default "MapId").
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.map

data class CustomMapViewParameters(val currentLatLong: MapsLatLng,
                                   val cameraPositionZoom: Float = DEFAULT_CAMERA_POSITION,
                                   val mapId: String? = MAP) {
    companion object {
        private const val DEFAULT_CAMERA_POSITION = 11f
        const val MAP = "MapId"
    }
}
