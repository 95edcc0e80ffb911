/*
 * Immutable grouping of a target scale, its transform origin and a float animation spec; toString
 * labels it Scale.
 */
package unnamed

import androidx.compose.ui.graphics.TransformOrigin

/**
 *   Class use to group Scale configuration
 */
data class ScaleConfig(
    val scale: Float,
    val transformOrigin: TransformOrigin,
    val animationSpec: AnimationSpec<Float>
) {
    override fun toString(): String {
        return "Scale(scale=$scale, transformOrigin=$transformOrigin, animationSpec=$animationSpec)"
    }
}
