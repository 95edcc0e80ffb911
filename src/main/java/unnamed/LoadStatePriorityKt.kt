/*
 * Decides whether a new paging snapshot should take priority over the previous one for a load
 * type.
 */
package unnamed

import androidx.paging.LoadType

/**
 * The checks run in order and the first match decides. For example, equal generations with the
 * previous state Empty and this one Loaded give true; with counts unchanged, a larger
 * prependOffset on PREPEND gives false.
 */
internal fun PagingSnapshot.shouldPrioritizeOver(previous: PagingSnapshot, loadType: LoadType): Boolean {
    return when {
        generation > previous.generation -> true
        generation < previous.generation -> false
        previous.loadState is LoadStateInfo.Empty && loadState is LoadStateInfo.Loaded -> true
        loadState is LoadStateInfo.Empty && previous.loadState is LoadStateInfo.Loaded -> false
        loadState.pageCount != previous.loadState.pageCount -> true
        loadState.itemCount != previous.loadState.itemCount -> true
        loadType == LoadType.PREPEND && previous.loadState.prependOffset < loadState.prependOffset -> false
        loadType == LoadType.APPEND && previous.loadState.appendOffset < loadState.appendOffset -> false
        else -> true
    }
}
