/*
 * Requires each implementer to return a CoroutineContext on request.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface CoroutineScopeOwner {
    fun getCoroutineContext(): CoroutineContext
}
