/*
 * Computes multi-touch gesture measures from a single pointer event: centroid, centroid movement,
 * average spread, zoom ratio and rotation. Only pointers pressed in both the previous and the
 * current frame take part. Each measure compares the previous positions against the current ones.
 * Degenerate cases return neutral values: zero movement, zoom 1 and rotation 0.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import kotlin.math.PI
import kotlin.math.atan2

/**
 * Passing x then y to atan2 measures the angle from the positive y axis, and the result is negated
 * and converted to degrees. Offset(1,0) gives -90, Offset(0,1) gives 0, and the zero vector gives
 * 0 instead of an undefined angle.
 */
internal fun Offset.angleOf() = if (x != 0f || y != 0f) atan2(x, y) * -180f / PI.toFloat() else 0f

/**
 * Averages either the current or the previous positions. It returns Unspecified when no pointer
 * was held across both frames.
 */
internal fun PointerEvent.centroidOf(useCurrent: Boolean): Offset {
    var sum = Offset.Zero
    var count = 0
    for (pointer in changes) {
        if (pointer.pressed && pointer.previousPressed) {
            sum += if (useCurrent) pointer.position else pointer.previousPosition
            count++
        }
    }
    return if (count == 0) Offset.Unspecified else sum / count.toFloat()
}

/**
 * The centroid check guarantees count is at least 1 by the final division. Two pointers at (0,0)
 * and (10,0) have centroid (5,0) and an average distance of 5.
 */
internal fun PointerEvent.averageDistanceOf(useCurrent: Boolean): Float {
    var distanceSum = 0f
    var count = 0
    val centroid = centroidOf(useCurrent)
    if (centroid == Offset.Unspecified) {
        return 0f
    }
    for (pointer in changes) {
        if (pointer.pressed && pointer.previousPressed) {
            val position = if (useCurrent) pointer.position else pointer.previousPosition
            distanceSum += (position - centroid).getDistance()
            count++
        }
    }
    return distanceSum / count
}

/**
 * The two centroids use the same pointer set, so the difference is pure movement. It is zero when
 * no pointer qualifies.
 */
internal fun PointerEvent.centroidDelta(): Offset {
    val currentCentroid = centroidOf(true)
    if (currentCentroid == Offset.Unspecified) {
        return Offset.Zero
    }
    return currentCentroid - centroidOf(false)
}

/**
 * Needs at least two held pointers. Each pointer's angle change around its centroid is averaged,
 * weighted by the length of the mean of its old and new vectors, so pointers far from the centre
 * count more.
 */
internal fun PointerEvent.rotationOf(): Float {
    val twoFingersDown = changes.count { it.previousPressed && it.pressed } >= 2
    if (!twoFingersDown) {
        return 0f
    }

    val currentCentroid = centroidOf(true)
    val previousCentroid = centroidOf(false)

    var totalWeight = 0f
    var rotationSum = 0f
    for (pointer in changes) {
        if (pointer.pressed && pointer.previousPressed) {
            val currentOffset = pointer.position
            val previousOffset = pointer.previousPosition

            val v1 = previousOffset - previousCentroid
            val v2 = currentOffset - currentCentroid
            var rotationDiff = v2.angleOf() - v1.angleOf()
            val rotationWeight = (v2 + v1).getDistance() / 2f
            // Keep the angle difference within [-180, 180] degrees
            if (rotationDiff > 180f) {
                rotationDiff -= 360f
            } else if (rotationDiff < -180f) {
                rotationDiff += 360f
            }
            rotationSum += rotationDiff * rotationWeight
            totalWeight += rotationWeight
        }
    }
    return if (totalWeight == 0f) 0f else rotationSum / totalWeight
}

/**
 * The ratio of the current to the previous average spread: 100 over 50 gives 2, a zoom in. A
 * spread of zero in either frame gives 1, meaning no zoom.
 */
internal fun PointerEvent.zoomOf(): Float {
    val currentDistance = averageDistanceOf(true)
    val previousDistance = averageDistanceOf(false)
    return if (currentDistance == 0f || previousDistance == 0f) {
        1f
    } else {
        currentDistance / previousDistance
    }
}
