/*
 * Declares a source of a Compose Modifier.Node for callers to attach.
 */
package unnamed

import androidx.compose.ui.Modifier

interface ModifierProvider {
    fun getModifierNode(): Modifier.Node
}
