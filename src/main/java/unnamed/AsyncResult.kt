package unnamed

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask

internal class AsyncResult<T>(callable: Callable<T>) {
    private var doneLatch: CountDownLatch? = null
    /**
     * Written from the executor thread; reading waits until the callable finishes, and gives null
     * if it throws or returns null.
     */
    @Volatile
    var result: T? = null
        get() {
            try {
                doneLatch?.await()
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
            return field
        }

    init {
        doneLatch = CountDownLatch(1)
        val task = FutureTask(
            Callable<Void?> {
                try {
                    result = callable.call()
                    return@Callable null
                } finally {
                    if (doneLatch != null) {
                        doneLatch!!.countDown()
                    }
                }
            }
        )
        // The work starts as soon as the object is constructed.
        AppExecutors.executor.execute(task)
    }
}
