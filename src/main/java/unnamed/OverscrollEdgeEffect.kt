/*
 * EdgeEffect that releases once small deltas passed to accumulateDelta add up past 1 dp in either
 * direction. Each absorb, pull and release resets the running total, so only deltas since the last
 * such event count.
 */
package unnamed

import android.content.Context
import android.widget.EdgeEffect
import kotlin.math.abs

/**
 * [EdgeEffect] that releases once the accumulated delta exceeds 1 dp.
 */
class OverscrollEdgeEffect(context: Context) : EdgeEffect(context) {
    val threshold: Float = densityOf(context).toPx(1.dp)

    var accumulatedDelta = 0f

    override fun onAbsorb(velocity: Int) {
        accumulatedDelta = 0f
        super.onAbsorb(velocity)
    }

    override fun onPull(pullDistance: Float) {
        accumulatedDelta = 0f
        super.onPull(pullDistance)
    }

    override fun onPull(deltaDistance: Float, displacement: Float) {
        accumulatedDelta = 0f
        super.onPull(deltaDistance, displacement)
    }

    override fun onRelease() {
        accumulatedDelta = 0f
        super.onRelease()
    }

    fun accumulateDelta(delta: Float) {
        accumulatedDelta += delta
        // With a 3 px threshold, deltas of 2 then 2 reach 4, which triggers a release and resets
        // the total to 0.
        if (abs(accumulatedDelta) > threshold) onRelease()
    }
}
