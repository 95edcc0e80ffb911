/*
 * Iterates over the tq8 builder and allows removing entries and changing values during the walk.
 * It records builder.g() as the expected modification count, and next throws if that count has
 * changed. After its own remove or setValue, it stores the new count. Because the builder's nodes
 * may change, it re-descends from builder.h() to the key it was about to return (c()), so
 * iteration resumes at that key.
 */
package unnamed

import java.util.ConcurrentModificationException

open class MutablePersistentHashMapIterator<K, V, T>(
    private val builder: tq8<K, V>,
    path: Array<roc<K, V, T>>
) : sq8<K, V, T>(builder.h(), path) {
    private var lastKey: K? = null
    private var canRemove: Boolean = false
    private var expectedModCount: Int = builder.g()

    fun checkForComodification() {
        if (builder.g() != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }

    fun checkNextWasInvoked() {
        // remove must follow a next. Because remove clears canRemove, a second remove without
        // another next throws.
        if (!canRemove) {
            throw IllegalStateException()
        }
    }

    override fun next(): T {
        checkForComodification()
        lastKey = c()
        canRemove = true
        return super.next()
    }

    override fun remove() {
        checkNextWasInvoked()
        if (hasNext()) {
            val currentKey = c()
            builder.remove(lastKey)
            // A null key is located with hash 0.
            updateNodePath(currentKey?.hashCode() ?: 0, builder.h(), currentKey, 0)
        } else {
            builder.remove(lastKey)
        }
        lastKey = null
        canRemove = false
        expectedModCount = builder.g()
    }

    fun setValue(key: K, newValue: V) {
        // Absent keys are ignored, so setValue never adds an entry.
        if (!builder.containsKey(key)) {
            return
        }
        if (hasNext()) {
            val currentKey = c()
            builder.put(key, newValue)
            updateNodePath(currentKey?.hashCode() ?: 0, builder.h(), currentKey, 0)
        } else {
            builder.put(key, newValue)
        }
        expectedModCount = builder.g()
    }

    fun updateNodePath(keyHash: Int, node: qoc<*, *>, key: K, pathIndex: Int) {
        // Each level uses 5 more bits of the hash. pathIndex 0 to 6 gives shifts 0 to 30, and
        // pathIndex 7 (shift 35) falls into the collision branch.
        val relativeBitShift = pathIndex * 5
        if (relativeBitShift <= 30) {
            val indexBit = 1 shl uoc.f(keyHash, relativeBitShift)
            if (node.q(indexBit)) {
                val dataIndex = node.n(indexBit)
                f()[pathIndex].l(node.p(), node.m() * 2, dataIndex)
                h(pathIndex)
            } else {
                val nodeIndex = node.O(indexBit)
                val nextNode = node.N(nodeIndex)
                f()[pathIndex].l(node.p(), node.m() * 2, nodeIndex)
                updateNodePath(keyHash, nextNode, key, pathIndex + 1)
            }
        } else {
            // Below the deepest level all keys collide: walk the node entry by entry.
            f()[pathIndex].l(node.p(), node.p().size, 0)
            // Stops at the first entry equal to key, so the key must be present in this node.
            while (f()[pathIndex].b() != key) {
                f()[pathIndex].i()
            }
            h(pathIndex)
        }
    }
}
