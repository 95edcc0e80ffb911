/*
 * Holds one collector slot of a SharedFlowImpl. index is -1 while the slot is free. assignJob
 * claims the slot only when index is -1. splitNext clears index and cont before passing the old
 * index back to the flow.
 */
package unnamed

import kotlinx.coroutines.flow.SharedFlowImpl
import kotlin.coroutines.Continuation

internal class SharedFlowSlot : FlowSplitter<SharedFlowImpl<*>>() {
    var index: Long = -1L
    var cont: Continuation<Unit>? = null

    override fun assignJob(flow: SharedFlowImpl<*>): Boolean {
        if (index >= 0) return false
        index = flow.X()
        return true
    }

    override fun splitNext(flow: SharedFlowImpl<*>): Array<Continuation<Unit>> {
        val index = this.index
        this.index = -1L
        cont = null
        return flow.W(index)
    }
}
