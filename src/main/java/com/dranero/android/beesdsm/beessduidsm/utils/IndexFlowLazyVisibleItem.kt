/*
 * Wraps one list position and its data as a lazy-list visible item keyed by the index; leaving
 * view emits once on a private shared flow.
 */
package com.dranero.android.beesdsm.beessduidsm.utils

import com.dranero.android.beesdsm.components.hexadsm.visibility.LazyListVisibleItem
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class IndexFlowLazyVisibleItem<T>(
    val index: Int,
    val data: T
) : LazyListVisibleItem {
    private val flow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.SUSPEND)

    override val identityKey: Any
        get() = index

    override fun setNotVisible() {
        flow.tryEmit(Unit)
    }
}
