/*
 * Copies a collection into an array, going by what the iterator actually yields rather than by the
 * reported size. toArray starts from an array of the reported size. toTypedArray reuses the
 * caller's array when it fits, or else allocates one of the same component type. If more elements
 * arrive, the array grows by about half. If fewer arrive, it is trimmed, or the caller's array
 * gets a null after the last element.
 */
package unnamed

val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY

    val it = collection.iterator()
    if (!it.hasNext()) return EMPTY_ARRAY

    var result = arrayOfNulls<Any?>(size)
    var i = 0

    while (true) {
        result[i++] = it.next()

        if (i >= result.size) {
            if (!it.hasNext()) return result
            // grow by about half, capped just below Int.MAX_VALUE
            var curSize = (i * 3 + 1).ushr(1)
            // When i * 3 + 1 overflows and the new size comes out no larger than i, the size is
            // pinned at 2147483645.
            if (curSize <= i) {
                curSize = 2147483645
                if (i >= 2147483645) throw OutOfMemoryError()
            }
            // Example: once 4 elements fill 4 slots, (4 * 3 + 1) ushr 1 gives 6 slots.
            result = result.copyOf(curSize)
        } else if (!it.hasNext()) {
            return result.copyOf(i)
        }
    }
}

fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    var result = array

    val size = collection.size
    if (size == 0) {
        if (result.isNotEmpty()) {
            result[0] = null
        }
        return result
    }

    val it = collection.iterator()
    if (!it.hasNext()) {
        if (result.isNotEmpty()) {
            result[0] = null
        }
        return result
    }

    if (size <= result.size) {
        result = array
    } else {
        // The caller's array is too small, so a new one with the same runtime component type is
        // made.
        result = java.lang.reflect.Array.newInstance(result.javaClass.componentType as Class<*>, size) as Array<Any?>
    }

    var i = 0

    while (true) {
        result[i++] = it.next()

        if (i >= result.size) {
            if (!it.hasNext()) return result
            // grow by about half, capped just below Int.MAX_VALUE
            var curSize = (i * 3 + 1).ushr(1)
            if (curSize <= i) {
                curSize = 2147483645
                if (i >= 2147483645) throw OutOfMemoryError()
            }
            result = result.copyOf(curSize)
        } else if (!it.hasNext()) {
            if (result !== array) {
                return result.copyOf(i)
            } else {
                array[i] = null
                return array
            }
        }
    }
}
