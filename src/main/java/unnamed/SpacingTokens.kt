/*
 * Shared shapes: full rounded corners at 4, 8, 12, 16 and 28 dp, and shapes rounded on one side
 * only, plus a rectangle and a default.
 */
package unnamed

import androidx.compose.ui.unit.dp

object SpacingTokens {
    val tinyShape: RoundedShape = ShapeDefaults.roundedCorners(4.dp)
    val smallShape: RoundedShape = ShapeDefaults.roundedCorners(8.dp)
    val smallerShape: RoundedShape = ShapeDefaults.roundedCorners(12.dp)
    val mediumShape: RoundedShape = ShapeDefaults.roundedCorners(16.dp)
    val largeShape: RoundedShape = ShapeDefaults.roundedCorners(28.dp)
    /**
     * Rounds only the two top corners by 28 dp and leaves the bottom square.
     */
    val largeTopPadding: RoundedShape = ShapeDefaults.roundedCornersOf(
        topStart = 28.dp,
        topEnd = 28.dp,
        bottomEnd = 0.dp,
        bottomStart = 0.dp
    )
    /**
     * Rounds only the two start corners by 16 dp; both end corners stay square.
     */
    val mediumStartPadding: RoundedShape = ShapeDefaults.roundedCornersOf(
        topStart = 16.dp,
        topEnd = 0.dp,
        bottomEnd = 0.dp,
        bottomStart = 16.dp
    )
    /**
     * Mirror of mediumStartPadding: only the two end corners are rounded by 16 dp.
     */
    val mediumEndPadding: RoundedShape = ShapeDefaults.roundedCornersOf(
        topStart = 0.dp,
        topEnd = 16.dp,
        bottomEnd = 16.dp,
        bottomStart = 0.dp
    )
    /**
     * Rounds the top corners by 4 dp only.
     */
    val smallTopPadding: RoundedShape = ShapeDefaults.roundedCornersOf(
        topStart = 4.dp,
        topEnd = 4.dp,
        bottomEnd = 0.dp,
        bottomStart = 0.dp
    )
    /**
     * Typed as OutlineCreator rather than RoundedShape.
     */
    val defaultShape: OutlineCreator = RectangleShapeHolder.RECTANGLE_SHAPE
    val emptyPadding: RoundedShape = ShapeDefaults.createDefault()
}
