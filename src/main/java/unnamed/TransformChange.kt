/*
 * Accepts zoom, pan and rotation deltas, each defaulting to no change.
 */
package unnamed

public interface TransformChange {
    public fun applyTransform(
        zoomChange: Float = 1.0f,
        panChange: PackedOffset = PackedOffset.Zero,
        rotationChange: Float = 0f,
    )
}
