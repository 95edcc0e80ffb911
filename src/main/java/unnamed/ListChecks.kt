package unnamed

/**
 * False for an empty list; true only when the first group offers exactly one item.
 */
fun List<SharedInteractiveCombos>.hasSingleValue(): Boolean =
    firstOrNull()?.itemIds?.size == 1
