/*
 * Wraps a coroutine dispatcher as an Executor, dispatching each runnable with an empty coroutine
 * context.
 */
package unnamed

import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class r93 : Executor {

    /**
     * Must be assigned before execute or toString is called, or lateinit access throws.
     */
    lateinit var b: CoroutineDispatcher

    override fun execute(runnable: Runnable) {
        b.dispatch(EmptyCoroutineContext, runnable)
    }

    override fun toString() = b.toString()
}
