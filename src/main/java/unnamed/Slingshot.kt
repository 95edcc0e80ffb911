/*
 * Derives a slingshot indicator's offset, trim, rotation and arrow scale from a drag offset and a
 * threshold. One remembered SlingshotState is reused, and its fields are overwritten on every
 * recomposition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

@Composable
fun rememberUpdatedSlingshot(
    offset: Float,
    threshold: Float,
    restingOffset: Int,
): SlingshotState {
    val slingshot = remember { SlingshotState() }

    val progress = min(1f, offset / threshold)

    val tension = max(progress - 0.4f, 0f) * 5 / 3

    val extraOffset = abs(offset) - threshold

    val linearTension = min(extraOffset, threshold * 2) / threshold

    val slingshotProgress = max(0.0f, linearTension) / 4

    val accelerateTension = slingshotProgress - slingshotProgress.pow(2)
    val radialTension = accelerateTension * 2

    // Example with threshold 100 and offset 150: progress 1, tension 1, linearTension 0.5,
    // slingshotProgress 0.125, radialTension 0.21875. That gives offset 143 and rotation about
    // 0.294. Below the threshold, extraOffset is negative and only progress moves the offset.
    slingshot.offset = ((threshold * progress) + (threshold * radialTension * 2)).toInt() + restingOffset - restingOffset
    slingshot.startTrim = 0f
    slingshot.endTrim = RangeUtils.limit(tension * .8f, .8f)
    slingshot.rotation = ((tension * .4f) - .25f + (radialTension * 2)) * .5f
    slingshot.arrowScale = min(1f, tension)
    return slingshot
}
