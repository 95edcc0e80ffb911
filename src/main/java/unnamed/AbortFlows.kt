@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.internal.AbortFlowException

object AbortFlows {
    // Rethrows the exception unless it was raised for the given collector
    @JvmStatic
    fun checkOwner(e: AbortFlowException, collector: FlowCollector<*>) {
        // Identity check: an abort raised for another collector must keep propagating.
        if (e.owner !== collector) {
            throw e
        }
    }
}
