package unnamed

import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

abstract class ElementKey<B : Element, E : B>(
    baseKey: Key<B>,
    private val safeCast: (element: Element) -> E?
) : Key<E> {
    /*
     * Actual underlying base key of the key set (might be a transitive supertype).
     */
    private val topmostKey: Key<*> = (baseKey as? ElementKey<*, *>)?.topmostKey ?: baseKey

    /**
     * True for this key or the topmost base key, however many ElementKey levels lie between.
     */
    internal fun isSubKey(key: Key<*>): Boolean = key === this || topmostKey === key
    internal fun tryCast(element: Element): E? = safeCast(element)
}
