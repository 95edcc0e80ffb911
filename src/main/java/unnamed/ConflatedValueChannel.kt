/*
 * Conflated channel that keeps one buffered element in value, which is read and written only while
 * lock is held. x hands each element straight to an object from C() when it can, and otherwise
 * stores it in place of any earlier one; replaceValue passes that displaced element to b. Y and Z
 * take and clear the stored element, and U clears it before calling super.U.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.channels.AbstractChannel
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException

/**
 * Channel that buffers at most one element and conflates all subsequently offered elements,
 * so that the receiver always gets the most recently sent element.
 * Back-to-back sent elements are _conflated_ -- only the most recently sent element is received,
 * while previously sent elements **are lost**.
 *
 * Access to the buffered value is guarded by a lock.
 */
open class ConflatedValueChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {
    private val lock = ReentrantLock()
    private var value: Any? = ChannelSymbols.empty

    final override fun p(): Boolean = false
    final override fun q(): Boolean = false

    final override fun R(): Boolean = lock.withLock { value === ChannelSymbols.empty }
    final override fun Q(): Boolean = false

    override fun isEmpty(): Boolean = lock.withLock { T() }

    /**
     * Direct handoff is tried only when nothing is buffered. A null r() result skips to the next
     * C() object, a ClosedCause is returned as is, and a null from C() ends the loop. Otherwise
     * the element is stored, and any exception b raised on the displaced element is thrown after
     * the new element is already in place.
     */
    override fun x(element: E): Any? {
        val receive = lock.withLock {
            val closedToken = i()
            if (closedToken != null) return closedToken
            if (value == ChannelSymbols.empty)
                while (true) {
                    val iter = C() ?: break
                    if (iter is ClosedCause<*>) return iter
                    val token = iter.r(element, null)
                    if (token == null) continue
                    return@withLock iter
                }
            replaceValue(element)?.let { throw it }
            return ChannelSymbols.offerSuccess
        }
        // the waiting receiver is resumed outside of the lock
        receive.j(element)
        return receive.a()
    }

    override fun O(receive: ReceiveRequest<E>): Boolean {
        lock.withLock {
            return super.O(receive)
        }
    }

    /**
     * Removes and returns the buffered element. When none is buffered, it returns i() if that is
     * non-null, and otherwise pollFailed.
     */
    override fun Y(): Any? = lock.withLock {
        value.let {
            return when (it) {
                ChannelSymbols.empty -> i() ?: ChannelSymbols.pollFailed
                else -> {
                    value = ChannelSymbols.empty
                    it
                }
            }
        }
    }

    /**
     * Same as Y, except the element is taken only if select.o() returns true. Otherwise the
     * element stays buffered and getAlreadySelected() is returned.
     */
    override fun Z(select: SelectInstance<*>): Any? {
        lock.withLock {
            return value.let {
                when (it) {
                    ChannelSymbols.empty -> return i() ?: ChannelSymbols.pollFailed
                    else -> {
                        if (select.o()) {
                            val element = value
                            value = ChannelSymbols.empty
                            element
                        } else {
                            return SelectionStates.getAlreadySelected()
                        }
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun replaceValue(element: Any?): UndeliveredElementException? {
        var undelivered: UndeliveredElementException? = null
        if (value !== ChannelSymbols.empty) {
            undelivered = b?.let { c -> c.callUndeliveredElementCatchingException(value as E) }
        }
        value = element
        return undelivered
    }

    override fun f(): String = lock.withLock { "(value=$value)" }

    /**
     * The buffered element is dropped while lock is held, but an exception from b is rethrown only
     * after super.U has run.
     */
    override fun U(expectedCompletion: Boolean) {
        val undelivered = lock.withLock {
            replaceValue(ChannelSymbols.empty)
        }
        super.U(expectedCompletion)
        undelivered?.let { throw it }
    }
}
