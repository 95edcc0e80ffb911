package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Creates [Outline] instances, see [createOutline] for more information.
 */
fun interface OutlineCreator {

    /**
     * Create an [Outline] from the provided [size] and [layoutDirection].
     *
     * @param size The size of the layout the outline is created for.
     * @param layoutDirection The layout direction of that layout.
     * @param density The current screen density.
     */
    fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline
}
