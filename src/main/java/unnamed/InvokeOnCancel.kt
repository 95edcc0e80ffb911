package unnamed

internal class InvokeOnCancel(
    private val handler: (Throwable?) -> Unit
) : CancelHandler() {
    /**
     * The cause may be null and is passed to the handler unchanged.
     */
    override fun onCancel(cause: Throwable?) {
        handler.invoke(cause)
    }
    override fun toString(): String = "InvokeOnCancel[${handler.classSimpleName}@$hexAddress]"
}
