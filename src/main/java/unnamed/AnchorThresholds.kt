/*
 * Turns a set of anchor positions into an AnchorThreshold built from their spread and two factors;
 * fewer than two anchors give null.
 */
package unnamed

object AnchorThresholds {
    val distanceDp = fd3.j(125)

    @JvmField
    val defaultState = rlb<Float>()

    fun computeThreshold(
        anchors: Set<Float>,
        factorAtMin: Float = 10f,
        factorAtMax: Float = 10f
    ): AnchorThreshold? =
        if (anchors.size <= 1) null else {
            // At least two anchors exist here, so max and min are present; e.g. {0f, 300f} gives
            // distance 300f.
            val maxValue = anchors.maxOrNull()!!
            val minValue = anchors.minOrNull()!!
            val distance = maxValue - minValue
            AnchorThreshold(distance, factorAtMin, factorAtMax)
        }
}
