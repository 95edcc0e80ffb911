/*
 * A unique shared marker object, plus a helper that always throws UnsupportedOperationException.
 */
package unnamed

val SENTINEL = Any()

fun unsupported(): Nothing {
    throw UnsupportedOperationException()
}
