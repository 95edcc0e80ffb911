/*
 * A Modifier.b that receives node events, together with a ModifierUpdateCallback, through
 * onNodeEvent.
 */
package unnamed

import androidx.compose.ui.Modifier

interface ModifierNodeListener : Modifier.b {

    fun onNodeEvent(updateCallback: ModifierUpdateCallback)

}
