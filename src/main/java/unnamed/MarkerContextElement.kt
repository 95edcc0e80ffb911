package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * A coroutine context element that is its own key.
 */
internal object MarkerContextElement : CoroutineContext.Element, CoroutineContext.Key<MarkerContextElement> {
    /**
     * Being its own key, it is found with context[MarkerContextElement].
     */
    override val key: CoroutineContext.Key<*>
        get() = this
}
