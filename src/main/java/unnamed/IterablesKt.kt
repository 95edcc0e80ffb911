/*
 * Helpers that read an iterable's size without iterating it, and flatten nested iterables while
 * keeping their order.
 */
package unnamed

/**
 * Only Collections report a size; any other Iterable yields the default.
 */
fun <T> Iterable<T>.sizeOrDefault(defaultSize: Int) = when (this) {
    is Collection<*> -> this.size
    else -> defaultSize
}

fun <T> Iterable<T>.sizeOrNull() = when (this) {
    is Collection<*> -> this.size
    else -> null
}

/**
 * Flattens a collection of collections into a single list
 */
fun <T> Iterable<Iterable<T>>.flatten(): List<T> {
    val outputList = mutableListOf<T>()

    for (innerList in this) {
        outputList.addAll(innerList)
    }
    return outputList
}
