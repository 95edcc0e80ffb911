package unnamed

import androidx.compose.runtime.Composable

/**
 * The handle to the tree of the UI built by a composable function.
 */
interface Composition {
    /**
     * Sets the composable content of this composition.
     */
    fun setContent(content: @Composable () -> Unit)

    /**
     * Tear down the composition.
     */
    fun dispose()

    /**
     * Returns true if [dispose] has been called on this [Composition]
     */
    val isDisposed: Boolean

    /**
     * Return if there are any pending invalidations of composable functions in the [Composition].
     */
    val hasPendingChanges: Boolean
}
