/*
 * Routes pointer events through a tree of hit nodes rooted at the root layout coordinates.
 * updateHitPaths grows the tree for each pointer, and processPointerEvent then runs the tracker's
 * passes in a fixed order. processCancel resets and clears the tree, while onCancel only drops
 * invalid nodes.
 */
package unnamed

import androidx.compose.ui.layout.LayoutCoordinates

internal class PointerInputEventProcessor(val rootCoordinates: LayoutCoordinates) {
    /**
     * Root of the tree of nodes that were hit by pointers.
     */
    val hitPathTracker: PointerInputNodes = PointerInputNodes()

    fun processPointerEvent(
        internalPointerEvent: PointerEventResult,
        isInBounds: Boolean
    ): Boolean {
        val syntheticEventSent =
            hitPathTracker.processChanges(
                internalPointerEvent.changes,
                rootCoordinates,
                internalPointerEvent,
                isInBounds,
            )
        // When the first pass reports false, the final-changes and dispatch passes are skipped and
        // the event counts as unhandled.
        if (!syntheticEventSent) return false

        val syntheticEventSent2 =
            hitPathTracker.processFinalChanges(
                changes = internalPointerEvent.changes,
                parentCoordinates = rootCoordinates,
                pointerEvent = internalPointerEvent,
                isInBounds = isInBounds
            )

        // Both results are stored before the OR, so dispatch still runs when the final-changes
        // pass has already returned true.
        val dispatchedChanges = hitPathTracker.processPointerEvent(internalPointerEvent)

        return dispatchedChanges || syntheticEventSent2
    }

    fun processCancel() {
        hitPathTracker.resetState()
        hitPathTracker.clear()
    }

    /**
     * Adds the hit [pointerInputNodes] for [pointerId] to the tree. Existing nodes are reused
     * as long as the path matches; from the first mismatch on, new nodes are created.
     */
    fun updateHitPaths(pointerId: Long, pointerInputNodes: List<PointerEventHandler>) {
        // Example: the tree holds A then B and the list is A, C, D; A is reused, C finds no match,
        // so C and D are created fresh and nested under A.
        var parent: PointerInputNodes = hitPathTracker
        var merging = true
        for (index in pointerInputNodes.indices) {
            val pointerInputNode = pointerInputNodes[index]
            if (merging) {
                val children = parent.nodes
                var hitPathNode: androidx.compose.ui.input.pointer.a? = null
                val size = children.s()
                if (size > 0) {
                    val content = children.r()
                    var i = 0
                    do {
                        val candidate = content[i] as androidx.compose.ui.input.pointer.a
                        if (candidate.k() == pointerInputNode) {
                            hitPathNode = candidate
                            break
                        }
                    } while (++i < size)
                }
                if (hitPathNode != null) {
                    hitPathNode.m()
                    if (!hitPathNode.j().m(PointerKey(pointerId))) {
                        hitPathNode.j().b(PointerKey(pointerId))
                    }
                    parent = hitPathNode
                    // This skips the creation step below, so a matched node is never added to its
                    // parent a second time.
                    continue
                }
                merging = false
            }
            val hitPathNode = androidx.compose.ui.input.pointer.a(pointerInputNode)
            hitPathNode.j().b(PointerKey(pointerId))
            // The new node becomes the parent, so each later entry nests one level deeper.
            parent.nodes.b(hitPathNode)
            parent = hitPathNode
        }
    }

    fun onCancel() {
        hitPathTracker.cleanupInvalidNodes()
    }
}
