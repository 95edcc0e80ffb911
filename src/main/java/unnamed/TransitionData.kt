/*
 * Groups the optional fade, slide, size-change and scale settings, and each one defaults to null.
 */
package unnamed

data class TransitionData(
    val fade: FadeConfig? = null,
    val slide: SlideConfig? = null,
    val changeSize: ChangeSizeParams? = null,
    val scale: ScaleConfig? = null,
)
