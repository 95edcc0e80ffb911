/*
 * A cancel handler that passes the cause, which may be null, straight to the wrapped lambda.
 */
package unnamed

internal class InvokeOnCancel2(
    private val handler: (Throwable?) -> Unit
) : CancelHandlerBase() {
    override fun onCancellation(cause: Throwable?) {
        handler.invoke(cause)
    }

    /**
     * Invocation and cancellation share one path, so the lambda runs once per call of either.
     */
    override fun invoke(cause: Throwable?) {
        onCancellation(cause)
    }
}
