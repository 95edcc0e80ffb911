/*
 * Contract for checking whether a flow can be split, and for splitting it into continuations.
 */
package unnamed

import kotlin.coroutines.Continuation

abstract class FlowSplitter<in F> {
    abstract fun canSplit(flow: F): Boolean
    abstract fun splitFlow(flow: F): Array<Continuation<Unit>>
}
