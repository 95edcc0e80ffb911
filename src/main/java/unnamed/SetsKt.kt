/*
 * Set difference and union helpers that build new LinkedHashSet results. They keep this set's
 * iteration order first and append any new elements after it.
 */
package unnamed

import java.util.LinkedHashSet

public fun <T> Set<T>.minus(elements: Iterable<T>): Set<T> {
    val other = elements.convertToListIfNotCollection()
    if (other.isEmpty()) {
        return this.toSet()
    }
    // With a Set argument each element gets a contains check; any other list falls back to
    // removeAll on a copy of this set.
    if (other is Set) {
        val result = LinkedHashSet<T>()
        for (element in this) {
            if (!other.contains(element)) {
                result.add(element)
            }
        }
        return result
    }
    val result = LinkedHashSet<T>(this)
    result.removeAll(other)
    return result
}

/**
 * A set holds each element once, so skipping the first match removes it entirely; for example,
 * {1,2,3} minus 2 gives {1,3}.
 */
public fun <T> Set<T>.minus(element: T): Set<T> {
    val result = LinkedHashSet<T>(mapCapacity(size))
    var removed = false
    for (item in this) {
        var keep = true
        // Only the first matching element is skipped.
        if (!removed && item == element) {
            removed = true
            keep = false
        }
        if (keep) {
            result.add(item)
        }
    }
    return result
}

public fun <T> Set<T>.plus(elements: Iterable<T>): Set<T> {
    // When the argument's size is unknown, capacity is sized for twice this set's size; a
    // 4-element set plus a 3-element list is sized for 7.
    val expectedSize = elements.collectionSizeOrNull()?.let { this.size + it } ?: (this.size * 2)
    val result = LinkedHashSet<T>(mapCapacity(expectedSize))
    result.addAll(this)
    result.addAll(elements)
    return result
}

public fun <T> Set<T>.plus(element: T): Set<T> {
    val result = LinkedHashSet<T>(mapCapacity(size + 1))
    result.addAll(this)
    result.add(element)
    return result
}
