/*
 * Detects back-key events that cancel text selection, and defines an empty no-op.
 */
package unnamed

import android.view.KeyEvent

internal fun KeyEvent.cancelsTextSelection(): Boolean =
    keyCode == KeyEvent.KEYCODE_BACK && KeyValue.isSame(KeyEventKeys.keyOf(this), KeyValue.Companion.back())

fun noOp() {}
