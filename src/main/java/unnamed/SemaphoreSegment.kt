/*
 * Segment of semaphore cells whose cell array and maxSlots share the size SemaphoreKt.h().
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlinx.coroutines.sync.SemaphoreKt

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) :
    CleanableSegment<SemaphoreSegment>(id, prev, pointers) {
    @JvmField
    val cells = AtomicReferenceArray<Any?>(SemaphoreKt.h())

    override val maxSlots: Int get() = SemaphoreKt.h()

    /**
     * After writing the cell, the segment's pointer count goes up by one, so each filled cell adds
     * one pointer.
     */
    fun fillCell(index: Int) {
        cells[index] = SemaphoreKt.e()
        incrementPointers()
    }

    override fun toString(): String = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}
