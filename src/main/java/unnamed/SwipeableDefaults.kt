/*
 * Supplies the default spring animation, the velocity threshold and a resistance setup built from
 * swipe anchors.
 */
package unnamed

object SwipeableDefaults {
    val AnimationSpec = SpringSpec2<Float>()
    val VelocityThreshold: Float = Dp.of(125f)

    fun createSwipeableModel(anchors: Set<Float>, factorAtMin: Float = 10.0f, factorAtMax: Float = 10.0f): ResistanceConfig? {
        // With fewer than two anchors there is no range, so no config is returned.
        if (anchors.size <= 1) {
            return null
        }
        val value = (anchors.F0()!! - anchors.I0()!!)
        return ResistanceConfig(value, factorAtMin, factorAtMax)
    }
}
