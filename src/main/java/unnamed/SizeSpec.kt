/*
 * Colour and stroke spec whose default minimum size is 48 by 48 dp.
 */
package unnamed

interface SizeSpec {
    val contentColor: Long
    val borderColor: Long
    val backgroundColor: Long
    val strokeWidth: Float
    fun defaultMinSize() = dpSize(Dp(48f), Dp(48f))
}
