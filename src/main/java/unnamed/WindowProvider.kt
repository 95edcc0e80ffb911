package unnamed

import android.view.Window

/**
 * Provides access to the underlying window.
 */
interface WindowProvider {
    /**
     * Implementations expose the window that callers should act on.
     */
    val window: Window
}
