/*
 * Abstract intrinsic measure policy whose four intrinsic-size queries are final and pass the given
 * height or width straight to a method on the measurable, so subclasses cannot change them.
 */
package unnamed

internal abstract class IntrinsicMeasurePolicyBase : IntrinsicMeasurePolicy {

  final override fun LayoutDirectionHolder.minIntrinsicWidth(
    measurable: et5,
    height: Int
  ): Int = measurable.M(height)

  final override fun LayoutDirectionHolder.minIntrinsicHeight(
    measurable: et5,
    width: Int
  ): Int = measurable.e(width)

  final override fun LayoutDirectionHolder.maxIntrinsicHeight(
    measurable: et5,
    width: Int
  ): Int = measurable.A(width)

  final override fun LayoutDirectionHolder.maxIntrinsicWidth(
    measurable: et5,
    height: Int
  ): Int = measurable.N(height)
}
