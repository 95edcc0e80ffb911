package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher

/**
 * A [CoroutineDispatcher] that hands every block to a [RunnableQueue].
 */
internal class QueuedDispatcher : CoroutineDispatcher() {
    private val dispatchQueue = RunnableQueue()
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        dispatchQueue.enqueue(context, block)
    }

    /**
     * A dispatch is needed when the provided immediate dispatcher needs one
     * or when the queue cannot run blocks right now.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        // Defers to the immediate dispatcher first; if it needs no dispatch, a block runs in place
        // only while the queue can run it.
        return if (DispatcherProvider.getDefaultStore().immediate.isDispatchNeeded(context)) return true
        else !dispatchQueue.canRun()
    }
}
