/*
 * Identity-keyed map with parallel key and value arrays sorted by System.identityHashCode. get,
 * remove and put all start from binarySearchKey, which returns the found index or -(insertion
 * point + 1). put doubles both arrays when they are full, and remove shifts later entries left.
 * Only the first size slots hold entries; the slots past size are null.
 */
package unnamed

/**
 * Map that compares keys by identity and keeps them in a contiguous array
 * without holes, sorted by their identity hash codes.
 */
class SortedArrayMap<Key : Any, Value>(
    capacity: Int = 0x10
) {
    /**
     * Only indices below size are entries; put may replace this array with a longer one.
     */
    var keys = arrayOfNulls<Any>(capacity)

    var values = arrayOfNulls<Any>(capacity)

    internal var size = 0

    /**
     * Nulls every slot but keeps the current array length.
     */
    internal fun clear() {
        size = 0
        keys.fill(null)
        values.fill(null)
    }

    fun containsKey(key: Key) = binarySearchKey(key) >= 0

    private fun binarySearchKey(key: Any?): Int {
        val keyHash = identityHashOf(key)
        var low = 0
        var high = size - 1

        while (low <= high) {
            // ushr(1) halves the sum correctly even if low + high overflows Int.
            val mid = (low + high).ushr(1)
            val midKey = keys[mid]
            val midHash = identityHashOf(midKey)

            when {
                midHash < keyHash -> low = mid + 1
                midHash > keyHash -> high = mid - 1
                key === midKey -> return mid
                // Other keys may share the same identity hash; search around mid
                else -> return findEqualHash(mid, key, keyHash)
            }
        }
        // Example: with sorted hashes 10, 20, 30 and a key hash of 25, low ends at 2, so this
        // returns -3 and put inserts at index 2.
        return -(low + 1)  // Key not found.
    }

    /**
     * Scans left, then right, from midIndex while the hashes stay equal. If the key is absent, it
     * returns -(i + 1) at the point where the right scan stopped, which is an insertion point just
     * after the run of equal hashes.
     */
    private fun findEqualHash(midIndex: Int, key: Any?, keyHash: Int): Int {
        var i: Int
        i = midIndex - 1
        while (i > -1) {
            val element = keys[i]
            when {
                element === key -> return i
                identityHashOf(element) != keyHash -> break
            }
            i--
        }
        i = midIndex + 1
        while (i < size) {
            val element = keys[i]
            when {
                element === key -> return i
                identityHashOf(element) != keyHash -> break
            }
            i++
        }
        return -(i + 1) // Key not found
    }

    /**
     * A negative search result gives null; a stored null value also gives null, so containsKey is
     * the way to tell them apart.
     */
    operator fun get(key: Key): Value? {
        return when (val index = binarySearchKey(key)) {
            in 0..Int.MAX_VALUE -> values[index] as? Value
            else -> null
        }
    }

    val isNotEmpty get() = size > 0

    /**
     * returns removed value or null
     */
    fun remove(key: Key): Value? {
        val index = binarySearchKey(key)

        return if (index >= 0) {
            val value = values[index]
            val lastIndex = size // removal decreases size
            // Shifts the entries after index one slot left, then nulls the old last slot so no
            // stale reference stays in the array.
            keys.copyInto(keys, index, index + 1, lastIndex)
            values.copyInto(values, index, index + 1, lastIndex)
            keys[lastIndex - 1] = null
            values[lastIndex - 1] = null
            size -= 1
            value as Value
        } else {
            null
        }
    }

    fun put(key: Key, value : Value) {
        val index = binarySearchKey(key)

        if (index >= 0) {
            values[index] = value
        } else {
            // Decodes the insertion point; for example, an index of -3 gives 2.
            val insertionIndex = -(index + 1)
            val currentSize = size

            val oldKeys = keys

            // Grows only when every slot is used, to twice the current count.
            val shouldGrowKeys = currentSize == oldKeys.size
            val keys = if (shouldGrowKeys) {
                arrayOfNulls<Any>(currentSize * 2)
            } else oldKeys

            // Shift the entries after the insertion point one slot right; when growing, copy the head too.
            oldKeys.copyInto(keys, insertionIndex + 1, insertionIndex, currentSize)

            if (shouldGrowKeys) {
                oldKeys.copyInto(keys, endIndex = insertionIndex)
            }

            keys[insertionIndex] = key

            this.keys = keys


            val oldValues = values

            // Uses the same growth decision as the keys; size still holds the old count here, so
            // both arrays get the same length.
            val newValues = if(shouldGrowKeys) {
                arrayOfNulls<Any>(size * 2)
            } else oldValues

            oldValues.copyInto(newValues, insertionIndex + 1, insertionIndex, size)
            if (shouldGrowKeys) {
                oldValues.copyInto(newValues, endIndex = insertionIndex)
            }

            newValues[insertionIndex] = value

            values = newValues
            // size increases only after both arrays are updated, because the copies above rely on
            // the old count.
            size += 1
        }
    }
}
