/*
 * Holds a growable array where reads take no lock and writes run one at a time under the instance
 * monitor. A read takes the volatile array once, so it sees either the old or the new copy, and an
 * index past the end gives null. A write past the end copies into a larger array and then
 * publishes it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.math.max

/**
 * Supports lock-free get operations and synchronized set operations. Setting an index past the end grows the array by
 * copying it.
 */
class AtomicGrowableArray<T : Any> {
    @Volatile private var array: AtomicReferenceArray<T?>

    constructor(initialLength: Int) {
        array = AtomicReferenceArray<T?>(initialLength)
    }

    fun size(): Int = array.length()

    operator fun get(index: Int): T? {
        val currentArray = array
        return if (index < currentArray.length()) currentArray[index] else null
    }

    @Synchronized
    operator fun set(index: Int, component: T) {
        val currentArray = array
        val currentLength = currentArray.length()
        if (index < currentLength) {
            currentArray[index] = component
        } else {
            // New length is the larger of index + 1 and double the old length: length 4 with index
            // 5 gives 8, and index 9 gives 10.
            val newArray = AtomicReferenceArray<T?>(max(index + 1, 2 * currentLength))
            for (i in 0 until currentLength) {
                newArray[i] = currentArray[i]
            }
            newArray[index] = component
            array = newArray
        }
    }
}
