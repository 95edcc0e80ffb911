/*
 * A Compose modifier element that is handed qj4 events through onEvent.
 */
package unnamed

import androidx.compose.ui.Modifier

interface EventModifier : Modifier.Element {
    fun onEvent(event: qj4)
}
