package unnamed

import okhttp3.Response

/**
 * Returns the number of retries for this response by counting the prior responses chained before it.
 */
fun Response.retryCount(): Int =
    generateSequence(this.priorResponse) { it.priorResponse }.count()
