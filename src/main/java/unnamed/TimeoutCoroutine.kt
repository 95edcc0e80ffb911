package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.a

public class TimeoutCoroutine<U, in T: U>(
    @JvmField public val timeMillis: Long,
    uCont: Continuation<U>
) : CoroutineScopeBase<T>(uCont.context, uCont), Runnable  {
    /**
     * Runs as a Runnable, so whoever schedules it after timeMillis triggers the cancellation.
     */
    override fun run() {
        // Cancels this coroutine once the time limit has passed
        cancelCoroutine(a(timeMillis, this))
    }

    /**
     * Appends the limit, e.g. "(timeMillis=500)".
     */
    override fun nameString(): String = super.nameString() + "(timeMillis=$timeMillis)"
}
