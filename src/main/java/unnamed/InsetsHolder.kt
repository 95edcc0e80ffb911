/*
 * Holds one inset type's values and visibility as Compose state and exposes them through the
 * WindowInsets overrides, so readers recompose when update changes them. Equality and hashing use
 * only the type, so holders sharing a type compare equal whatever their name or values.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.view.WindowInsetsCompat

internal class InsetsHolder(
    val type: Int, private val name: String
) : WindowInsets {
    var insets: InsetValues by mutableStateOf(InsetValues.NONE)
    override fun b(density: DensityConverter, layoutDirection: LayoutDirection) = insets.left
    override fun d(density: DensityConverter, layoutDirection: LayoutDirection) = insets.right
    override fun a(density: DensityConverter) = insets.top
    override fun c(density: DensityConverter) = insets.bottom
    var isVisible by mutableStateOf(true)
    override fun equals(other: Any?): Boolean {
        return if (other is InsetsHolder) {
            other.type == type
        } else {
            false
        }
    }

    override fun hashCode(): Int = type
    override fun toString(): String {
        return "$name(${insets.left}, ${insets.top}, ${insets.right}, ${insets.bottom})"
    }

    fun update(windowInsetsCompat: WindowInsetsCompat, typeMask: Int) {
        // A zero mask refreshes every holder; otherwise only holders whose type bits overlap the
        // mask change, e.g. type 2 updates for mask 3 but not for mask 4.
        if (typeMask == 0 || (typeMask and type) != 0) {
            insets = windowInsetsCompat.f(type)
            isVisible = windowInsetsCompat.p(type)
        }
    }
}
