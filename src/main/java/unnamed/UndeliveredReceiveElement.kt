/*
 * Receive element that passes its polled value to an undelivered-element callback when it is
 * removed. remove first calls the parent. Only if that succeeds does it run the handler with
 * pollResult and the continuation's context, so a failed removal reports nothing.
 */
package unnamed

import kotlinx.coroutines.internal.callUndeliveredElement

class UndeliveredReceiveElement<E>(
    pollResult: E,
    cont: CancellableContinuation<Unit>,
    @JvmField val onUndeliveredElement: (E) -> Unit
) : ReceiveElement<E>(pollResult, cont) {

    override fun remove(): Boolean {
        if (!super.remove()) return false
        handleUndelivered()
        return true
    }

    override fun handleUndelivered() = onUndeliveredElement.callUndeliveredElement(pollResult, cont.context)

}
