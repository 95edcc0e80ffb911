/*
 * Null-to-zero conversions for nullable Ints, returning Int or widening to Long.
 */
package unnamed

fun Int?.toIntOrZero(): Int {
    return this ?: 0
}

fun Int?.toLongOrZero(): Long {
    return this?.toLong() ?: 0L
}
