/*
 * Invalidates the layer of the node's coordinator, but only while the node is attached.
 */
package unnamed

fun DrawNode.showWhenEnabled() {
    if (node.isAttached) {
        requireCoordinator(NodeKind(1)).invalidateLayer()
    }
}
