/*
 * Exposes a packed size together with a density converter and layout direction.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

interface DensityLayoutProvider {
    val packedSize: Long
    val density: DensityConverter
    val layoutDirection: LayoutDirection
}
