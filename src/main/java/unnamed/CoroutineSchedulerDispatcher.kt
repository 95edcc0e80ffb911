/*
 * Adapts a kotlinx CoroutineScheduler, built from the constructor's pool sizes, keep-alive time
 * and name, into a coroutine dispatcher and executor. Every dispatch path forwards to the
 * scheduler currently held, and the coroutine context argument is ignored.
 */
package unnamed

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.scheduling.CoroutineScheduler
import kotlinx.coroutines.scheduling.TaskContext

class CoroutineSchedulerDispatcher(
    val corePoolSize: Int,
    val maxPoolSize: Int,
    val idleWorkerKeepAliveNs: Long,
    val schedulerName: String
) : ExecutorCoroutineDispatcher() {

    var scheduler = createScheduler()

    override val executor: Executor
        get() = scheduler

    override fun dispatch(context: CoroutineContext, block: Runnable) = scheduler.dispatch(block)

    /**
     * tailDispatch = true asks the scheduler to queue the block behind pending work instead of
     * running it next, which a yield needs.
     */
    override fun dispatchYield(context: CoroutineContext, block: Runnable) = scheduler.dispatch(block, tailDispatch = true)

    override fun close() = scheduler.close()

    fun createScheduler() = CoroutineScheduler(
        corePoolSize,
        maxPoolSize,
        idleWorkerKeepAliveNs,
        schedulerName
    )

    fun dispatchOnScheduler(block: Runnable, context: TaskContext, tailDispatch: Boolean) = scheduler.dispatch(block, context, tailDispatch)
}
