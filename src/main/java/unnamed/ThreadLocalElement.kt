/*
 * Carries one value for one ThreadLocal through a coroutine context. The state that swapValue
 * returns must be handed back to restoreValue. As a context holding one element, it answers get
 * and minusKey only for its own key, which wraps the ThreadLocal.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Context element that sets [threadLocal] to the given [value] when its value is swapped in
 * and restores the previous value afterwards.
 */
public class ThreadLocalElement<T>(
    private val value: T,
    private val threadLocal: ThreadLocal<T>
) : ContextElement<T> {

    override val key: CoroutineContext.Key<*> = ThreadLocalKey(threadLocal)

    override fun swapValue(context: CoroutineContext): T {
        // The current value is read before it is overwritten, so it can be returned and later
        // passed back to restoreValue.
        val oldState = threadLocal.get()
        threadLocal.set(value)
        return oldState
    }

    @Suppress("UNCHECKED_CAST")
    override fun restoreValue(context: CoroutineContext, oldState: T) {
        threadLocal.set(oldState)
    }

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (this.key == key) {
            @Suppress("UNCHECKED_CAST")
            this as E
        } else {
            null
        }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (this.key == key) EmptyCoroutineContext else this

    override fun toString(): String = "ThreadLocal(value=$value, threadLocal = $threadLocal)"
}
