/*
 * Detects key presses that produce a character, skipping releases and keys without one.
 */
package unnamed

import android.view.KeyEvent

internal fun KeyEvent.isTypedEvent(): Boolean = action == KeyEvent.ACTION_DOWN && (unicodeChar != 0)
