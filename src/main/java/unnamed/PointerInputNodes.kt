package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.a
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Holds the nodes this group forwards pointer input to; each method below walks them in vector
 * order.
 */
internal open class PointerInputNodes {
    val nodes: MutableVector<a> = mutableVectorOf()

    /**
     * Forwards [changes] to every node; returns true if any of the nodes returned true.
     */
    open fun processChanges(
        changes: Map<PointerId, PointerInputChange>,
        parentCoordinates: LayoutCoordinates,
        internalPointerEvent: InternalPointerEvent,
        isInBounds: Boolean
    ): Boolean {
        var cancelled = false

        nodes.forEach {
            // The node call comes first in the expression so every node is called even after one
            // returns true; with the operands swapped, || would skip the remaining nodes.
            cancelled =
                it.a(
                    changes,
                    parentCoordinates,
                    internalPointerEvent,
                    isInBounds
                ) || cancelled
        }

        return cancelled
    }

    /**
     * Checks for nodes that are detached and removes them from [nodes].
     */
    open fun removeDetachedNodes(internalPointerEvent: InternalPointerEvent) {
        // Walking backwards means removeAt(i) only shifts entries that were already visited.
        nodes.forEachReversedIndexed { i, child ->
            if (child.j().u()) {
                nodes.removeAt(i)
            }
        }
    }

    /**
     * Clears the list of nodes.
     */
    fun clear() {
        nodes.clear()
    }

    /**
     * Resets the internal state of any node in [nodes].
     */
    open fun resetState() {
        nodes.forEach { it.d() }
    }

    /**
     * Passes [internalPointerEvent] to every node, then removes the detached ones; returns true if
     * any of the nodes returned true.
     */
    open fun processPointerEvent(
        internalPointerEvent: InternalPointerEvent
    ): Boolean {
        var pointerCancelled = false
        nodes.forEach {
            pointerCancelled = it.e(internalPointerEvent) || pointerCancelled
        }
        // Runs after the loop so every node present at the start receives the event and the vector
        // is not changed while it is iterated.
        removeDetachedNodes(internalPointerEvent)
        return pointerCancelled
    }

    /**
     * Forwards [changes] to every node on the final pass; returns true if any of the nodes
     * returned true.
     */
    open fun processFinalChanges(
        changes: Map<PointerId, PointerInputChange>,
        parentCoordinates: LayoutCoordinates,
        internalPointerEvent: InternalPointerEvent,
        isInBounds: Boolean
    ): Boolean {
        var pointerCancelled = false
        nodes.forEach {
            pointerCancelled =
                it.f(
                    changes,
                    parentCoordinates,
                    internalPointerEvent,
                    isInBounds
                ) || pointerCancelled
        }
        return pointerCancelled
    }

    /**
     * Cleans up any invalid nodes.
     *
     * Nodes that fail [hasPointerIds] are removed and reset; every kept node cleans up as well.
     */
    fun cleanupInvalidNodes() {
        var index = 0

        // The index advances only when a node is kept, because removeAt moves the next node into
        // the current slot.
        while (index < nodes.size) {
            val node = nodes[index]
            if (!hasPointerIds(node.k())) {
                nodes.removeAt(index)
                // A removed node gets d() and is not given h(); only kept nodes get h().
                node.d()
            } else {
                index += 1
                node.h()
            }
        }
    }
}
