/*
 * Supplies width, height and depth from three separate resource holders.
 */
package unnamed

class ResourceIdProvider : Dimensions {
    override fun getWidth() = DimenRes.width

    override fun getHeight() = StringRes.height

    override fun getDepth() = IdRes.depth
}
