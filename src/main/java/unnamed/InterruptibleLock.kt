package unnamed

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Wraps a [Lock]; while waiting for it, runs [checkCancelled] every 50 ms and passes an
 * [InterruptedException] to [interruptedExceptionHandler].
 */
class InterruptibleLock(
    lock: Lock,
    val checkCancelled: Runnable,
    val interruptedExceptionHandler: (InterruptedException) -> Unit,
) : DelegatingLock(lock) {

    /**
     * Wraps a new ReentrantLock.
     */
    constructor(
        checkCancelled: Runnable,
        interruptedExceptionHandler: (InterruptedException) -> Unit,
    ) : this(
        ReentrantLock(),
        checkCancelled,
        interruptedExceptionHandler,
    )

    /**
     * Waits for the lock, running [checkCancelled] after each failed 50 ms attempt.
     */
    override fun lock() {
        try {
            // Waiting in 50 ms slices lets checkCancelled run, and throw, between attempts; it
            // never runs before the first attempt.
            while (!delegate.tryLock(50L, TimeUnit.MILLISECONDS)) {
                checkCancelled.run()
            }
        } catch (e: InterruptedException) {
            // After the handler returns, lock() returns without holding the lock.
            interruptedExceptionHandler(e)
        }
    }
}
