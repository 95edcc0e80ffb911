/*
 * Context key compared by its ThreadLocal, so keys built from one ThreadLocal are equal.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

data class ThreadLocalKey(
  val threadLocal: ThreadLocal<*>
) : CoroutineContext.Key<hcc<*>>
