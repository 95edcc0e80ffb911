package com.dranero.android.beesdsm.beescustomerdsm.components.map

/** A point on the map, in degrees. */
data class MapsLatLng(val lat: Double, val lng: Double)
