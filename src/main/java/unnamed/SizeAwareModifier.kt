package unnamed

import androidx.compose.ui.Modifier

/**
 * Modifier that is notified of the size of its element.
 */
internal fun interface SizeAwareModifier : Modifier.Element {

    /**
     * Receives the [size] of this modifier's element.
     */
    fun updateSize(
        size: Long,
    )
}
