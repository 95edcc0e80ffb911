/*
 * A node of a doubly linked list whose volatile _next and _prev links can also be changed through
 * the companion's atomic field updaters. Subclasses report removal through isRemoved.
 * findPrevAlive and findNextAlive skip removed nodes, and helpRemove uses both to link the nearest
 * alive neighbours. When next is null or the ts1.a() marker, nextNode returns null, and isTail
 * tests exactly that.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

public abstract class LockFreeLinkedListNode2<N : LockFreeLinkedListNode2<N>>(prev: N?) {
    @Volatile
    private var _next: Any? = null

    @Volatile
    private var _prev: Any? = prev

    abstract fun isRemoved(): Boolean

    fun clearPrev() {
        // lazySet is an ordered store that other threads may see only later.
        PREV_UPDATER.lazySet(this, null)
    }

    fun findPrevAlive(): N? {
        var current = getPrevRaw()
        while (current != null && current.isRemoved()) {
            current = current.getPrevRaw()
        }
        return current
    }

    @Suppress("UNCHECKED_CAST")
    fun nextNode(): N? {
        val next = getNextRaw()
        if (next === ts1.a()) {
            return null
        }
        return next as N?
    }

    fun getNextRaw(): Any? {
        return _next
    }

    @Suppress("UNCHECKED_CAST")
    fun getPrevRaw(): N? {
        return _prev as N?
    }

    fun findNextAlive(): N {
        // Needs an alive node somewhere ahead; reaching a null next throws NullPointerException.
        var current = nextNode()!!
        while (current.isRemoved()) {
            current = current.nextNode()!!
        }
        return current
    }

    fun isTail(): Boolean {
        return nextNode() == null
    }

    // Unlinks removed neighbours, retrying until both new neighbours are alive.
    fun helpRemove() {
        do {
            val prev: LockFreeLinkedListNode2<N>? = findPrevAlive()
            val next: LockFreeLinkedListNode2<N> = findNextAlive()
            // With no alive node behind, prev is null and only next's back link is rewritten.
            next._prev = prev
            if (prev != null) {
                prev._next = next
            }
        } while (next.isRemoved() || prev != null && prev.isRemoved())
    }

    fun setNextIfNull(node: N): Boolean {
        // Succeeds only while next is null, so it fails once a successor or the ts1.a() marker is
        // set.
        return NEXT_UPDATER.compareAndSet(this, null, node)
    }

    companion object {
        @JvmField
        val NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode2::class.java, Any::class.java, "_next")

        @JvmField
        val PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode2::class.java, Any::class.java, "_prev")
    }
}
