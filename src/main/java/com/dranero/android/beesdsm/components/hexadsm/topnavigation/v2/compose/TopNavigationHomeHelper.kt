/*
 * Modifier extensions that change a top bar's laid-out height by a pixel offset, plus composable
 * helpers that choose its background color and elevation from Parameters and scroll values. For
 * simple bars without search, applyScrollBehaviourIfNeed reads the scroll state's height offset,
 * rounds it and passes it to applyToolbarHeightWithOffset. Other bars keep the modifier unchanged.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dranero.android.beesdsm.components.hexadsm.topnavigation.v2.compose

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.v2.compose.home.Parameters
import kotlin.math.roundToInt

/**
 * Keeps the content's bottom aligned: with content 120 px tall and offset -40, the layout is 80 px
 * and the content sits at y = -40, so its top 40 px fall outside.
 */
internal fun Modifier.applyFlexibleSpaceHeightWithOffset(heightOffset: Int): Modifier {
    // Offsets the layout with the given pixels as integers.
    return layout { measurable, constraints ->
        val contentPlaceable = measurable.measure(constraints.copy())

        // Adds an offset for the height
        val height = contentPlaceable.height + heightOffset

        layout(constraints.maxWidth, height) {
            contentPlaceable.placeRelative(0, heightOffset)
        }
    }
}

internal fun Modifier.applyScrollBehaviourIfNeed(
    parameters: Parameters,
    scrollBehavior: TopAppBarScrollBehavior
): Modifier = if (parameters.isSimple() && !parameters.searchEnabled) {
    // Layout works in whole pixels, so the float offset is rounded first.
    applyToolbarHeightWithOffset(scrollBehavior.state.heightOffset.roundToInt())
} else this

internal fun Modifier.applyToolbarHeightWithOffset(heightOffset: Int): Modifier {
    return layout { measurable, constraints ->
        val contentPlaceable = measurable.measure(constraints)

        // Adds an offset for the height
        val layoutHeight = contentPlaceable.height + heightOffset

        layout(constraints.maxWidth, layoutHeight) {
            // The content is placed at half the offset, so it is trimmed evenly: 64 px content
            // with offset -20 gives a 44 px layout with the content at y = -10.
            contentPlaceable.placeRelative(0, (layoutHeight - contentPlaceable.height) / 2)
        }
    }
}

@Composable
internal fun getBackgroundColor(
    parameters: Parameters,
    scrollBehavior: Float
) = (if (scrollBehavior < 0.0f) {
    colorResource(R.color.color_neutral_0)
} else {
    colorResource(R.color.bz_color_interface_surface_clear)
}).let {
    if (parameters.isSimple()) {
        colorResource(R.color.color_neutral_0)
    } else it
}

@Composable
internal fun getElevation(
    parameters: Parameters,
    scrollBehavior: Float,
    simpleScrollFraction: Float
) = if (parameters.isSimple() && !parameters.searchEnabled || scrollBehavior == simpleScrollFraction) {
    dimensionResource(R.dimen.bz_elevation_4)
} else 0.dp
