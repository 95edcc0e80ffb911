package unnamed

import androidx.compose.ui.Modifier

/**
 * Reports the coordinates of a layout together with the root coordinates.
 *
 * @param rootCoordinates Function that returns the root coordinates
 * @param callback Function that is called with `rootCoordinates` and `thisCoordinates` arguments
 */
internal class RootCoordinatesObserver(
    private val callback: (rootCoordinates: ExtendedLayoutCoordinates, thisCoordinates: ExtendedLayoutCoordinates) -> Unit,
    private val rootCoordinates: () -> ExtendedLayoutCoordinates,
) : Modifier.Element {
    /**
     * Root coordinates are fetched on every dispatch, so the callback gets the current root rather
     * than a value captured at creation.
     */
    fun dispatchCoordinates(coordinates: ExtendedLayoutCoordinates) {
        callback(rootCoordinates(), coordinates)
    }
}
