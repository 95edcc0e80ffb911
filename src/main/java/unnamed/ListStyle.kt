package unnamed

import androidx.annotation.DimenRes

/**
 * How a list component lays out its cells: its horizontal ([width]) and vertical ([height])
 * padding as dimension resources, and whether the cells run down or across.
 */
data class ListStyle(
    @DimenRes val width: Int,
    @DimenRes val height: Int,
    val isVertical: Boolean = true
) : StyleBase()
