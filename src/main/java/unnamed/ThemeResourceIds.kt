/*
 * Implements Dimensions by reading width, height and depth from resource holders on each access.
 */
package unnamed

class ThemeResourceIds : Dimensions {
    override val width: Int
        get() = ResourceDimensions.themeWidth
    override val height: Int
        get() = ResourceLayouts.themeHeight
    override val depth: Int
        get() = ResourceColors.themeDepth
}
