/*
 * Hands out increasing numbers atomically through a field updater, and the first call returns 2
 * because the counter starts at 1.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLongFieldUpdater

internal class SequenceCounter {
    @Volatile
    private var number = 1L

    fun nextNumber(): Long {
        return NUMBER_UPDATER.incrementAndGet(this)
    }

    companion object {
        @JvmField
        val NUMBER_UPDATER = AtomicLongFieldUpdater.newUpdater(SequenceCounter::class.java, "number")
    }
}
