package unnamed

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * All callbacks default to no-ops, so implementers override only the ones they need.
 */
internal interface PositionObserver : ModifierProvider {
    /**
     * updates position
     *
     * @param coordinates 
     *   - 坐标
     */
    fun onCoordinatesChanged(coordinates: ExtendedLayoutCoordinates) {}

    /**
     * updates size
     *
     * @param size 
     *   - 大小
     */
    fun onSizeChanged(size: Long) {}

    /** 
     * 更新全局位置
     */
    fun onGloballyPositioned(coordinates: LayoutCoordinates) {}
}
