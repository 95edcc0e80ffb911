/*
 * Wraps a PendingResult so disposing cancels it, and skips the cancel once the job is no longer
 * active.
 */
package unnamed

internal class JobDisposable(private val job: PendingResult<out JobResult>) : DisposableResource {

    fun getJob() = job

    fun isDisposed() = getJob().isActive().not()

    override fun dispose() {
        if (isDisposed()) return
        getJob().cancel()
    }
}
