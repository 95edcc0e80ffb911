/*
 * Defines an open channel on top of AbstractChannel that passes the optional undelivered-element
 * handler to the superclass and fixes four boolean overrides as final. V handles the senders still
 * waiting when the channel closes. x retries an offer until it succeeds, the element is buffered,
 * or the channel turns out to be closed.
 */
package unnamed

import kotlinx.coroutines.channels.AbstractChannel
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.internal.c

open class UndeliveredChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {
    final override fun Q(): Boolean = true
    final override fun R(): Boolean = true
    final override fun p(): Boolean = false
    final override fun q(): Boolean = false

    /**
     * Resumes waiting senders with the closed state; elements of buffered sends
     * are handed to the undelivered-element handler instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun V(list: Any?, closed: ChannelClosed<*>) {
        // Keeps what c returns across the senders and throws it only after all of them have been
        // processed, so each waiting sender is visited before the throw.
        var undeliveredElementException: UndeliveredElementException? = null
        if (list != null) {
            if (list !is ArrayList<*>) {
                // a single waiting sender
                val send = list as PendingSend
                if (send is SendChannelBase.BufferedSend) {
                    val handler = b
                    if (handler != null) {
                        undeliveredElementException = c(handler, send.element as E, null)
                    }
                } else {
                    send.resumeWithClosed(closed)
                }
            } else {
                // several waiting senders, handled from last to first
                for (index in list.size - 1 downTo 0) {
                    val send = list[index] as PendingSend
                    if (send is SendChannelBase.BufferedSend) {
                        val handler = b
                        undeliveredElementException = if (handler != null) {
                            c(handler, send.element as E, undeliveredElementException)
                        } else {
                            null
                        }
                    } else {
                        send.resumeWithClosed(closed)
                    }
                }
            }
        }
        undeliveredElementException?.let { throw it }
    }

    /**
     * Loops until it can return. A success result is passed straight back, while an offerFailed
     * result falls back to z. A null from z counts as success, a closed state from z is returned,
     * and any other result from z starts a fresh attempt. An unknown result from super.x raises
     * IllegalStateException through error.
     */
    override fun x(element: E): Any {
        while (true) {
            val result = super.x(element)
            when {
                result === ChannelSymbols.offerSuccess -> return ChannelSymbols.offerSuccess
                result === ChannelSymbols.offerFailed -> {
                    // try to buffer the element, otherwise retry
                    val buffered = z(element) ?: return ChannelSymbols.offerSuccess
                    if (buffered is ChannelClosed<*>) return buffered
                }
                result is ChannelClosed<*> -> return result
                else -> error("Invalid offerInternal result $result")
            }
        }
    }
}
