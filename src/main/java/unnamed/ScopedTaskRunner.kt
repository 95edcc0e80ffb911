package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Runs [task] in a scope built from the parent context; starting again cancels the previous run.
 */
internal class ScopedTaskRunner(
    parentCoroutineContext: CoroutineContext,
    private val task: suspend CoroutineScope.() -> Unit
) :
    ItemListener {

    private var job: Job? = null
    /**
     * The scope itself is never cancelled here, so start can be called again after cancel.
     */
    private val scope = CoroutineScope(parentCoroutineContext)

    override fun start() {
        // Cancelling first keeps at most one task from this runner active at a time.
        job?.cancel("Old job was still running!")
        job = scope.launch(block = task)
    }

    /**
     * Cancel a job immediately.
     */
    override fun cancel() {
        job?.cancel()
        // Clearing the job makes repeated cancel calls no-ops.
        job = null
    }

    override fun cancelJob() {
        job?.cancel()
        job = null
    }
}
