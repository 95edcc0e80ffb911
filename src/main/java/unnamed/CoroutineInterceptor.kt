package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base class for [CoroutineContext] interceptor elements.
 */
public interface CoroutineInterceptor : CoroutineContext.Element {
    /**
     * The key that defines *the* context interceptor.
     */
    public companion object Key : CoroutineContext.Key<CoroutineInterceptor>

    /**
     * Returns a continuation that wraps the given one.
     */
    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    /**
     * Releases a continuation returned by [interceptContinuation].
     */
    public fun releaseInterceptedContinuation(continuation: Continuation<*>)

    /**
     * Matches a polymorphic ElementKey whose base key is this element's key, or Key itself. Any
     * other key returns null.
     */
    @Suppress("UNCHECKED_CAST")
    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (key is ElementKey && key.isKeyOf(this.key)) key.castElement(this) as? E
        else if (Key === key) this as E
        else null

    /**
     * For a matching polymorphic key, the context empties only when castElement accepts this
     * element; otherwise the element stays.
     */
    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (key is ElementKey && key.isKeyOf(this.key))
            (if (key.castElement(this) != null) EmptyCoroutineContext else this)
        else if (Key === key) EmptyCoroutineContext
        else this
}
