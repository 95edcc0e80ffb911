/*
 * Compose modifier element interface that adds one method returning rz8.
 */
package unnamed

import androidx.compose.ui.Modifier

interface sz8 : Modifier.Element {
    fun N0(): rz8
}
