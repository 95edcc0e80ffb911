/*
 * Coroutine context element holding a mutable enabled flag, found through its companion Key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class FlaggedCoroutineContext : AbstractContextElement(FlaggedCoroutineContext) {
    @JvmField
    var enabled = false

    companion object Key : CoroutineContext.Key<FlaggedCoroutineContext>
}
