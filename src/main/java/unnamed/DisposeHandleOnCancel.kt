/*
 * Disposes the stored DisposableHandle when cancellation is reported. Invoke forwards to
 * onCancellation, so both entry points dispose it, and the cause is ignored.
 */
package unnamed

class DisposeHandleOnCancel : CancellationCallback {
    val handle: DisposableHandle
    
    constructor(handle: DisposableHandle) : super() {
        this.handle = handle
    }
    
    public override fun onCancellation(cause: Throwable?) {
        handle.dispose()
    }
    
    override fun invoke(cause: Throwable?) {
        onCancellation(cause)
    }
    
    public override fun toString(): String {
        return "DisposeOnCancel[$handle]"
    }
}
