package unnamed

/**
 * What a paging list does when one of its items is tapped (the item and its position); none when null.
 */
typealias PagingListActions<P> = ((P, Int) -> Unit)?
