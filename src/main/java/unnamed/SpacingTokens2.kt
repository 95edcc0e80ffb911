/*
 * Fixed spacing scale from 0 to 12, with each value built once through Dp.fromFloat.
 */
package unnamed

object SpacingTokens2 {
    val noSpacing: Dp = Dp.fromFloat(0f)
    val hairline: Dp = Dp.fromFloat(1f)
    val small: Dp = Dp.fromFloat(3f)
    val medium: Dp = Dp.fromFloat(6f)
    val large: Dp = Dp.fromFloat(8f)
    val extraLarge: Dp = Dp.fromFloat(12f)
}
