/*
 * Bridges an OkHttp Call callback into a CancellableContinuation: a response resumes it, and a
 * failure resumes it with the IOException. As a (Throwable?) -> Unit it can also act as a handler
 * that cancels the call.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ResponseCallback(val call: Call, val continuation: CancellableContinuation<Response>) : Callback,
    Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        cancelCall(cause)
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure reported after the call was canceled is not passed to the continuation.
        if (call.isCanceled()) {
            return
        }
        continuation.resumeWithException(e)

    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)

    }

    fun cancelCall(cause: Throwable?) {
        try {
            call.cancel()
        } catch (t: Throwable) {
            // Failures while cancelling are ignored.
        }
    }
}
