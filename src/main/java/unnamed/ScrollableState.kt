package unnamed

import androidx.compose.foundation.MutatePriority

/**
 * Scroll contract: scroll runs a block under a MutatePriority, and scrollBy applies a pixel delta
 * and returns a Float.
 */
interface ScrollableState {
    val isScrollInProgress: Boolean

    suspend fun scroll(
        scrollPriority: MutatePriority = MutatePriority.Default,
        block: suspend PixelToDpConverter.() -> Unit,
    )

    fun scrollBy(delta: Float): Float

    /**
     * Both directions report as scrollable unless an implementation overrides these defaults.
     */
    fun canScrollForward(): Boolean = true

    fun canScrollBackward(): Boolean = true
}
