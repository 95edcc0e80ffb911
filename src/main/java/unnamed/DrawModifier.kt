/*
 * A modifier element whose draw step runs as an extension on DrawScope2.
 */
package unnamed

import androidx.compose.ui.Modifier

interface DrawModifier : Modifier.Element {
    fun DrawScope2.draw()
}
