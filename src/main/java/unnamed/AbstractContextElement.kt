package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Base class for coroutine context elements that keep their own [key].
 */
public abstract class AbstractContextElement(public override val key: CoroutineContext.Key<*>) : CoroutineContext.Element
