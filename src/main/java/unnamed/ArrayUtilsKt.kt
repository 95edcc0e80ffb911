/*
 * Creates arrays with another array's runtime element type, and throws IndexOutOfBoundsException
 * when an end index exceeds a size.
 */
package unnamed

inline fun <T> newTypedArray(reference: Array<T>, size: Int): Array<T> {
    @Suppress("UNCHECKED_CAST")
    return java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T>
}

inline fun checkRangeBounds(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}
