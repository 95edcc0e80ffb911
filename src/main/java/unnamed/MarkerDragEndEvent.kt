/*
 * Map event that carries the MapMarker it concerns, overriding MapEvent's marker.
 */
package unnamed

data class MarkerDragEndEvent(override val marker: MapMarker) : MapEvent()
