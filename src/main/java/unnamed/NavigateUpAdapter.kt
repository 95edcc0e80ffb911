package unnamed

/**
 * Adapts a function to the [NavigateUpHandler] interface.
 *
 * @property callback Function returning true if navigation was handled
 *
 * @see NavigateUpHandler
 * @see FunctionDelegateHolder
 */
class NavigateUpAdapter(
    private val callback: Function0<Boolean>,
) : NavigateUpHandler, FunctionDelegateHolder {

    /**
     * Exposed through FunctionDelegateHolder so equals and hashCode can compare the wrapped
     * function itself.
     */
    override val functionDelegate = callback

    /** @return Result of [callback] invocation */
    override fun onNavigateUp(): Boolean = callback.invoke()

    /** Delegates to [FunctionDelegateHolder.functionDelegate] */
    override fun equals(other: Any?): Boolean {
        // Any object implementing both interfaces can be equal, so adapters wrapping the same
        // function instance compare equal and hash alike.
        if (other !is NavigateUpHandler || other !is FunctionDelegateHolder) return false
        return functionDelegate == other.functionDelegate
    }

    /** Delegates to [FunctionDelegateHolder.functionDelegate] */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
