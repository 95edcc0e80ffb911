/*
 * Declares a Compose modifier element with one callback that receives a zj4 value.
 */
package unnamed

import androidx.compose.ui.Modifier

interface LayoutAwareModifier : Modifier.Element {
    fun onRemeasure(remeasurement: zj4)
}
