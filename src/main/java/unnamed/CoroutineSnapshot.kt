/*
 * Captures a coroutine's state from a CoroutineInfo at construction, along with a CoroutineContext
 * the caller supplies.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Snapshot of a coroutine's state taken from a [CoroutineInfo].
 */
public class CoroutineSnapshot(source: CoroutineInfo, context: CoroutineContext) {

    /**
     * Taken from the caller, not from source.
     */
    public val context: CoroutineContext = context

    /**
     * Each value is read from source once, during construction, and is not read again afterwards.
     */
    public val previousState: LifecycleCallbacks? = source.previousState()
    public val creationTime: Long = source.creationTime
    public val stackTrace: List<StackTraceElement> = source.stackTrace()
    public val coroutineName: String? = source.coroutineName()
    public val thread: Thread? = source.thread
    public val currentState: LifecycleCallbacks = source.currentState()
    public val creationStackTrace: List<StackTraceElement> = source.creationStackTrace()
}
