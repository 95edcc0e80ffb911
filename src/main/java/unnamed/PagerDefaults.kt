/*
 * Supplies default snapping and fling settings for pagers. snapPositionFor picks a snap position
 * object by orientation. flingBehavior builds a SnapFlingBehavior from the pager state's fling
 * calculator, three animation specs and the current density, and remembers it across
 * recompositions. The defaults allow at most one page per fling, a 500 ms linear tween for
 * low-velocity flings, spline-based decay, and a medium-low-stiffness spring for the final snap.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity

/**
 * Default configuration values for [Pager]
 */
object PagerDefaults {

    /**
     * Horizontal pagers get PagerStartAdjacent. Vertical, the only other Orientation value, gets
     * PagerBottomAdjacent.
     */
    @OptIn(ExperimentalFoundationApi::class)
    fun snapPositionFor(orientation: Orientation): NestedScrollHandler =
        if (orientation == Orientation.Horizontal) {
            PagerStartAdjacent
        } else {
            PagerBottomAdjacent
        }

    // Creates and remembers the snapping fling behavior for the given pager state.
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun flingBehavior(
        state: PagerState,
        pagerSnapDistance: PagerSnapDistance = PagerSnapDistance.atMost(1),
        lowVelocityAnimationSpec: AnimationSpec<Float> = tween(durationMillis = 500, easing = LinearEasing),
        decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
        snapAnimationSpec: AnimationSpec<Float> = spring(stiffness = Spring.StiffnessMediumLow),
    ): SnapFlingBehavior {
        // Density is read during composition and is one of the remember keys, so a density change
        // rebuilds the behavior.
        val density = LocalDensity.current
        return remember(lowVelocityAnimationSpec, decayAnimationSpec, snapAnimationSpec, pagerSnapDistance, density) {
            // decayAnimationSpec goes both to the fling calculator and to SnapFlingBehavior
            // itself, so both use the same spec.
            SnapFlingBehavior(
                state.flingCalculator(
                    pagerSnapDistance,
                    decayAnimationSpec,
                ),
                lowVelocityAnimationSpec,
                decayAnimationSpec,
                snapAnimationSpec,
                density,
            )
        }
    }
}
