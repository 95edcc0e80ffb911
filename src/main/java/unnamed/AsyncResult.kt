package unnamed

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask

internal class AsyncResult<T>(callable: Callable<T>) {
    private var doneLatch: CountDownLatch? = null
    /**
     * Written from the executor thread; stays null until the callable finishes, and also if it
     * throws or returns null.
     */
    var result: T? = null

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
