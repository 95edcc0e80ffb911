package com.dranero.android.beesdsm.components.hexadsm.visibility

import kotlinx.coroutines.flow.FlowCollector

internal class LazyListNotVisibleEmitter(
    private val visibleItems: Iterable<LazyListVisibleItem>
) : FlowCollector<Pair<Set<Any?>, Set<Any?>>> {
    /**
     * An item is notified only when its key left the visible set; every item sharing that key is
     * notified, and unknown keys are ignored.
     */
    override suspend fun emit(value: Pair<Set<Any?>, Set<Any?>>) {
        // find the keys that were previously visible but now no longer visible
        val notVisible = value.first.minus(value.second)

        // ignore when there aren't items to notify
        if (notVisible.isNotEmpty()) {
            // tell the visibility callback about all the items that were previously visible
            visibleItems.forEach { item ->
                if (notVisible.contains(item.identityKey)) item.setNotVisible()
            }
        }
    }
}
