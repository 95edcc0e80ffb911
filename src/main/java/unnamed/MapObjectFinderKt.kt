package unnamed

/**
 * Returns the first [CircleNode] holding [circle], or null if no such node exists.
 */
fun List<MapNode>.findCircle(circle: MapCircle): CircleNode? = firstCircleMatching(circle)

/**
 * Returns the first [GroundOverlayNode] holding [groundOverlay], or null if no such node exists.
 */
fun List<MapNode>.findGroundOverlay(groundOverlay: MapGroundOverlay): GroundOverlayNode? = firstGroundOverlayMatching(groundOverlay)

/**
 * Returns the first [MarkerNode] holding [marker], or null if no such node exists.
 */
public fun List<MapNode>.findMarker(marker: MapMarker): MarkerNode? = firstMarkerMatching(marker)

/**
 * Returns the first [PolygonNode] holding [polygon], or null if no such node exists.
 */
fun List<MapNode>.findPolygon(polygon: MapPolygon): PolygonNode? = firstPolygonMatching(polygon)

/**
 * Returns the first [PolylineNode] holding [polyline], or null if no such node exists.
 */
fun List<MapNode>.findPolyline(polyline: MapPolyline): PolylineNode? = firstPolylineMatching(polyline)

/**
 * Returns the first [CircleNode] whose circle equals [circle],
 * or null if no such node exists.
 */
fun List<MapNode>.firstCircleMatching(circle: MapCircle): CircleNode? {
    // Linear scan in list order; the first match wins, and an empty list gives null.
    for (element in this) if (element is CircleNode && element.circle == circle) return element
    return null
}

/**
 * Returns the first [GroundOverlayNode] whose ground overlay equals [groundOverlay],
 * or null if no such node exists.
 */
fun List<MapNode>.firstGroundOverlayMatching(groundOverlay: MapGroundOverlay): GroundOverlayNode? {
    // Matching uses ==, so the overlay's equals decides, not identity.
    for (element in this) if (element is GroundOverlayNode && element.groundOverlay == groundOverlay) return element
    return null
}

/**
 * Returns the first [MarkerNode] whose marker equals [marker],
 * or null if no such node exists.
 */
fun List<MapNode>.firstMarkerMatching(marker: MapMarker): MarkerNode? {
    // Only MarkerNode elements are checked; other node types are skipped.
    for (element in this) if (element is MarkerNode && element.marker == marker) return element
    return null
}

/**
 * Returns the first [PolygonNode] whose polygon equals [polygon],
 * or null if no such node exists.
 */
public fun List<MapNode>.firstPolygonMatching(polygon: MapPolygon): PolygonNode? {
    // Compares getPolygonAddedToMap(), called once per PolygonNode visited.
    for (element in this) if (element is PolygonNode && element.getPolygonAddedToMap() == polygon) return element
    return null
}

/**
 * Returns the first [PolylineNode] whose polyline equals [polyline],
 * or null if no such node exists.
 */
fun List<MapNode>.firstPolylineMatching(polyline: MapPolyline): PolylineNode? {
    // Cost grows with list length, since every element may be visited.
    for (element in this) if (element is PolylineNode && element.polyline == polyline) return element
    return null
}
