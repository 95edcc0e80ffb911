package unnamed

/** This number, at most [max]. */
fun Int.limit(max: Int): Int = coerceAtMost(max)
