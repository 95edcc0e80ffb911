/*
 * Dimensions implementation whose width, height and depth are read from the default resource
 * holders on each access.
 */
package unnamed

class DefaultResourceIds : Dimensions {
    override val width: Int
        get() = WidthResources.defaultWidth
    override val height: Int
        get() = HeightResources.defaultHeight
    override val depth: Int
        get() = DepthResources.defaultDepth
}
