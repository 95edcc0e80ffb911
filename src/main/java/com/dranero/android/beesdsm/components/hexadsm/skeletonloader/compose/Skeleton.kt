/*
 * Draws a skeleton loading placeholder: a box of the given height and width, clipped to the corner
 * shape and filled with the primary surface color. While the infinite-animation flag is on, the
 * value from getBackgroundAnimation is painted as a full-size rect behind the content; with it off
 * only the flat color shows. The box is tagged "Skeleton" and exposes test tags as resource ids
 * for UI tests. The preview renders an 80 by 200 dp skeleton with the first radius token.
 */
package com.dranero.android.beesdsm.components.hexadsm.skeletonloader.compose

import androidx.compose.ui.ExperimentalComposeUiApi

import androidx.compose.ui.semantics.testTagsAsResourceId

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.testsupport.IS_INFINITE_ANIMATION_ENABLED

// Full skeleton component that takes in height, width and corner shape
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Skeleton(height: Dp, width: Dp, corner: RoundedCornerShape, modifier: Modifier = Modifier) {

    // Fetched only while infinite animations are enabled; with the flag off no brush is drawn.
    val backgroundAnimation = if (IS_INFINITE_ANIMATION_ENABLED) getBackgroundAnimation() else null
    // Skeleton implementation
    Box(
        modifier = modifier
            .height(height)
            .width(width)
            .clip(corner)
            .background(colorResource(R.color.bz_color_interface_surface_primary))
            .run {
                // With no animation the chain is returned unchanged; otherwise drawBehind comes
                // after clip and background, so the animated rect is drawn over the surface color
                // inside the clipped corners.
                backgroundAnimation?.let { animation ->
                    drawBehind { drawRect(animation) }
                } ?: this
            }
            .testTag("Skeleton")
            .semantics { testTagsAsResourceId = true }
    )
}

// Default preview function for the android studio viewer
@Composable
fun SkeletonPreview() {
    // Skeleton specs
    val height = 80.dp
    val width = 200.dp
    val corner = RoundedCornerShape(dimensionResource(R.dimen.bz_radius_1))
    Skeleton(height, width, corner)
}
