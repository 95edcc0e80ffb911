package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Callers may pass null instead of a bounds provider.
 */
interface BoundsRequester {
    /**
     * @param boundsProvider provides the bounds, relative to [childCoordinates], to bring into view.
     */
    public suspend fun bringIntoView(
        childCoordinates: LayoutCoordinates,
        boundsProvider: (() -> Rect)?
    )
}
