package unnamed

import android.os.Handler
import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The RxJava schedulers of the ratings: background work on io, results on the main thread.
 */
class SchedulersFacade {
    fun io(): Scheduler = Schedulers.io()

    fun ui(): Scheduler = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }
}
