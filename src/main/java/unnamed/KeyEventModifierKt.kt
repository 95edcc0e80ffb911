package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.OnKeyEventElement
import androidx.compose.ui.input.key.OnPreviewKeyEvent

/**
 * Handles hardware key events with [onKeyEvent].
 */
fun Modifier.onKeyEvent(
    onKeyEvent: (KeyEvent) -> Boolean
) = this.then(OnKeyEventElement(onKeyEvent))

/**
 * Handles hardware key events in the preview pass with [onPreviewKeyEvent].
 */
fun Modifier.onPreviewKeyEvent(
    onPreviewKeyEvent: (KeyEvent) -> Boolean
) = this.then(OnPreviewKeyEvent(onPreviewKeyEvent))
