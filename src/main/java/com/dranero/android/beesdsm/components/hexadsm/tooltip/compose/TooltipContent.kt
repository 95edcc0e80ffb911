/*
 * Draws a tooltip bubble: a rounded, shadowed surface with inner padding around the caller's
 * content. It fades in and out as the caller flips the target state of the shared transition
 * state.
 */
package com.dranero.android.beesdsm.components.hexadsm.tooltip.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beesdsm.R

/** The tooltip's bubble, faded in and out with [visibleState]. */
@Composable
fun TooltipContent(visibleState: MutableTransitionState<Boolean>, content: @Composable () -> Unit) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.bz_radius_2))
    AnimatedVisibility(visibleState = visibleState, enter = fadeIn(), exit = fadeOut()) {
        // Shadow, background and padding use one shape so their corners line up; padding comes
        // after background so the coloured area also covers the padding, not just the content.
        Box(
            modifier = Modifier
                .shadow(dimensionResource(R.dimen.bz_space_1), shape)
                .background(colorResource(R.color.bz_color_neutral_0), shape)
                .padding(dimensionResource(R.dimen.bz_space_2))
        ) {
            content()
        }
    }
}
