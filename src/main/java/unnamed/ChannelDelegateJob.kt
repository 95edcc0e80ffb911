/*
 * A job that is also a wb1, where every overridden wb1 member except d and X simply forwards to
 * delegate. Calling d does nothing once the job is cancelled. Otherwise it hands X either the
 * given cause or a new JobCancellationException, and X passes the exception built by S0 first to
 * delegate.d and then to U.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.JobCancellationException
import kotlinx.coroutines.channels.ChannelIterator

open class ChannelDelegateJob<E>(
    parentContext: CoroutineContext,
    val delegate: wb1<E>,
    initParentJob: Boolean,
    active: Boolean,
) : ChannelJobBase<Unit>(parentContext, initParentJob, active), wb1<E> {
    /**
     * Returns this object itself, typed as wb1.
     */
    val channel: wb1<E> get() = this

    override suspend fun D(element: E) = delegate.D(element)

    override fun H(cause: Throwable?): Boolean = delegate.H(cause)

    override fun L(): Boolean = delegate.L()

    override val isEmpty: Boolean get() = delegate.isEmpty

    override fun v(): SelectClauseRegistry<E> = delegate.v()

    override fun t(handler: (cause: Throwable?) -> Unit) =
        delegate.t(handler)

    override fun u(element: E): OperationResult<Unit> = delegate.u(element)

    override fun offer(element: E): Boolean = delegate.offer(element)

    override fun iterator(): ChannelIterator<E> = delegate.iterator()

    override suspend fun s(): E = delegate.s()

    override suspend fun h(): OperationResult<E> = delegate.h()

    override fun F(): OperationResult<E> = delegate.F()

    override fun B(): SelectClauseRegistry<OperationResult<E>> = delegate.B()

    override fun X(e: Throwable) {
        val job = S0(e)
        delegate.d(job)
        U(job)
    }

    final override fun d(cause: CancellationException?) {
        if (isCancelled) return
        // A null cause is replaced by a JobCancellationException carrying N() and this job.
        X(cause ?: JobCancellationException(N(), null, this))
    }
}
