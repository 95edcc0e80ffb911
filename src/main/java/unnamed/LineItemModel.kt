/*
 * Marker for a labelled line item with an image, status, enabled flag and child markers.
 */
package unnamed

interface LineItemModel : BaseMarker {
    val label: String
    val imageUrl: String
    val status: LineItemStatus
    val isEnabled: Boolean
    val children: List<BaseMarker>
}
