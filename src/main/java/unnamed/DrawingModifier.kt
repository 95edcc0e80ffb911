/*
 * Modifier element whose draw method is handed a CurrentProvider to render with.
 */
package unnamed

import androidx.compose.ui.Modifier

internal interface DrawingModifier : Modifier.Element {
    fun draw(info: CurrentProvider)
}
