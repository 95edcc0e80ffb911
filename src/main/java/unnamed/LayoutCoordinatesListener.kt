/*
 * Declares a ModifierProvider callback that receives a LayoutCoordinates value.
 */
package unnamed

import androidx.compose.ui.layout.LayoutCoordinates

public interface LayoutCoordinatesListener : ModifierProvider {
    public fun onLayoutCoordinatesChanged(coordinates: LayoutCoordinates)
}
