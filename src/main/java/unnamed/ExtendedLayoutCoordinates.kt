/*
 * Declares a Compose layout-coordinates interface that adds no members of its own.
 */
package unnamed

import androidx.compose.ui.layout.LayoutCoordinates

interface ExtendedLayoutCoordinates : LayoutCoordinates
