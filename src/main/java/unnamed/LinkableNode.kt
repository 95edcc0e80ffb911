/*
 * Links to a horizontal anchor, with both margins defaulting to zero dp.
 */
package unnamed

interface LinkableNode {
    fun linkTo(anchor: ConstraintScope.HorizontalAnchor, margin: Dp = Dp(0f), goneMargin: Dp = Dp(0f))
}
