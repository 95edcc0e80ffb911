package unnamed

/**
 * Keeps the list size and replaces each match with entry, so [1,2,1] with {it == 1} and 9 gives
 * [9,2,9].
 */
fun <T> List<T>.replaceMatching(entry: T, predicate: (T) -> Boolean) = this.map {
    if (predicate(it)) {
        entry
    } else {
        it
    }
}

// Replaces every matching element with [entry], or appends [entry] when nothing matches.
fun <T> List<T>.replaceFirstMatching(entry: T, predicate: (T) -> Boolean) =
    if (this.any(predicate)) {
        this.replaceMatching(entry, predicate)
    } else {
        this + entry
    }
