/*
 * A context element that supplies a copy of itself for children and merges with an element that
 * overwrites it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal interface CopyableContextElement<S>: ContextElement<S> {

    fun copyForChild(): CopyableContextElement<S>

    fun mergeElement(overwritingElement: CoroutineContext.Element): CoroutineContext

}
