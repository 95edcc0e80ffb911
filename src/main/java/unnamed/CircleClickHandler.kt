/*
 * Ties a map circle to a click callback and removes the circle from the map when the node is
 * removed.
 */
package unnamed

class CircleClickHandler(
    val circle: MapCircle,
    var onCircleClick: (MapCircle) -> Unit
) : MapNode {

    override fun onDetached() {
        super.onDetached()
    }

    override fun onAttached() {
        super.onAttached()
    }

    override fun onRemoved() {
        circle.remove()
    }
}
