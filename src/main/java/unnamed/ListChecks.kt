package unnamed

/**
 * False for an empty list or a null values list; true only when the first entry has exactly one
 * value.
 */
fun hasSingleValue(list: List<FilterValue>): Boolean =
    list.firstOrNull()?.values?.size == 1
