/*
 * A Compose modifier node that forwards platform key events to two replaceable callbacks, wrapping
 * each KeyEvent in a ComposeKeyEvent first. The setters swap callbacks in place without recreating
 * the node, and a null callback reports the event as not consumed by returning false.
 */
package unnamed

import android.view.KeyEvent
import androidx.compose.ui.Modifier

class KeyEventModifier(onEvent: ((ComposeKeyEvent) -> Boolean)?, onPreEvent: ((ComposeKeyEvent) -> Boolean)?) : Modifier.Node(), KeyEventHandler {
    private var onKeyEvent: ((ComposeKeyEvent) -> Boolean)? = onEvent
    private var onPreKeyEvent: ((ComposeKeyEvent) -> Boolean)? = onPreEvent

    fun setOnKeyEvent(onEvent: ((ComposeKeyEvent) -> Boolean)?) {
        onKeyEvent = onEvent
    }

    fun setOnPreKeyEvent(onPreEvent: ((ComposeKeyEvent) -> Boolean)?) {
        onPreKeyEvent = onPreEvent
    }

    override fun onKeyEvent(event: KeyEvent) = onKeyEvent?.invoke(ComposeKeyEvent(event)) ?: false

    override fun onPreKeyEvent(event: KeyEvent) = onPreKeyEvent?.invoke(ComposeKeyEvent(event)) ?: false
}
