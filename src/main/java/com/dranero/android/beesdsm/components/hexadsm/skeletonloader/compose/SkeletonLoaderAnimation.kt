/*
 * Builds the moving highlight brush for skeleton placeholders. The screen width in pixels sets
 * both how far the highlight travels and how wide its band is. An infinite transition drives the
 * offset, and each call returns a fresh diagonal linear gradient at the current offset, so callers
 * must read it during composition to see it move.
 */
package com.dranero.android.beesdsm.components.hexadsm.skeletonloader.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.dranero.android.beesdsm.R
import androidx.compose.ui.res.colorResource

@Composable
fun getBackgroundAnimation(): Brush {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current

    // Converted from dp to px and remembered, then recomputed only when screenWidthDp changes.
    val screenWidth = remember(Dp(configuration.screenWidthDp.toFloat())) {
        with(density) {
            Dp(configuration.screenWidthDp.toFloat()).toPx()
        }
    }

    val backgroundFadeColor = colorResource(R.color.bz_color_neutral_40)
    // Eight stops fade up to half opacity and back down, mirrored around the centre, so the band
    // has soft edges and is transparent at both ends.
    val brushColors = remember {
        listOf(
            backgroundFadeColor.copy(alpha = 0.0f),
            backgroundFadeColor.copy(alpha = 0.15f),
            backgroundFadeColor.copy(alpha = 0.25f),
            backgroundFadeColor.copy(alpha = 0.5f),
            backgroundFadeColor.copy(alpha = 0.5f),
            backgroundFadeColor.copy(alpha = 0.25f),
            backgroundFadeColor.copy(alpha = 0.15f),
            backgroundFadeColor.copy(alpha = 0.0f)
        )
    }

    val transition = rememberInfiniteTransition()

    // Moves linearly from -screenWidth to +screenWidth over one second, then restarts from the
    // start. For a 400 dp screen at density 2 that is -800 px to 800 px.
    val alphaAnimation by transition.animateFloat(
        initialValue = -screenWidth,
        targetValue = screenWidth,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = LinearEasing
            )
        )
    )

    // Start and end have equal x and y, so the band runs diagonally, and its length is 32% of the
    // screen width (256 px in the example above). The default clamp tiling extends the transparent
    // end colours beyond the band.
    return Brush.linearGradient(
        brushColors,
        start = Offset(alphaAnimation, alphaAnimation),
        end = Offset(
            alphaAnimation + screenWidth * 0.32f, alphaAnimation + screenWidth * 0.32f
        )
    )
}
