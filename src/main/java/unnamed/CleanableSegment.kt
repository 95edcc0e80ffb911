package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * A linked-list segment that keeps, in one atomic int, the number of cleaned slots
 * and the number of pointers that refer to it. The segment is logically removed once
 * all [maxSlots] slots are cleaned, no pointers remain and it is not the tail.
 */
internal abstract class CleanableSegment<S : CleanableSegment<S>>(val segmentId: Long, prev: S?, pointers: Int) : LockFreeLinkedListNode2<S>(prev) {
    /**
     * Lower 16 bits: number of cleaned slots.
     * Upper bits: number of pointers to this segment.
     */
    @Volatile
    private var cleanedAndPointers = pointers shl 16

    // ********************
    // * STATE MANAGEMENT *
    // ********************

    abstract val maxSlots: Int

    /**
     * Returns `true` if all slots are cleaned, no pointers refer to this
     * segment and it is not the tail one.
     */
    override val isRemoved get() = cleanedAndPointers == maxSlots && !isTail

    /**
     * Decrements the number of pointers and returns `true` if this segment is now logically removed.
     */
    fun tryRemove() = cleanedAndPointersUpdater.addAndGet(this, -(1 shl 16)) == maxSlots && !isTail

    /**
     * Increments the number of cleaned slots and removes this segment
     * once it becomes logically removed.
     */
    fun incrementPointers() {
        // With maxSlots 32, the 32nd cleaning with no pointers left makes the value exactly 32.
        if (cleanedAndPointersUpdater.incrementAndGet(this) == maxSlots && !isTail) remove()
    }

    /**
     * Tries to increment the number of pointers; returns `true` on success,
     * or `false` if this segment is logically removed.
     */
    fun tryIncrementPointers(): Boolean {
        while (true) {
            // Equality with maxSlots also requires zero pointers, so maxSlots must stay below
            // 65536 to fit in the lower 16 bits.
            val pointers = cleanedAndPointers
            if (pointers == maxSlots && !isTail) return false
            // A lost race rereads the value and rechecks removal before retrying.
            if (cleanedAndPointersUpdater.compareAndSet(this, pointers, pointers + (1 shl 16))) return true
        }
    }

    private companion object {
        /**
         * The name string must match the volatile Int property; renaming it fails only at runtime.
         */
        private val cleanedAndPointersUpdater: AtomicIntegerFieldUpdater<CleanableSegment<*>> =
            AtomicIntegerFieldUpdater.newUpdater(CleanableSegment::class.java, "cleanedAndPointers")
    }
}
