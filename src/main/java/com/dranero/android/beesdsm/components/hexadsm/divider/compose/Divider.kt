/*
 * Draws design-system dividers in Compose. DSMDivider picks a private horizontal or vertical
 * renderer from the parameters' orientation, and it sets the line thickness from the divider_size
 * dimension resource. Each renderer draws a coloured Box with an optional leading indent. Divider
 * instead hosts the view-based divider class through AndroidView, built from the context and the
 * given Parameters. The two previews render DSMDivider in each orientation.
 */
package com.dranero.android.beesdsm.components.hexadsm.divider.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.divider.DividerParameters
import com.dranero.android.beesdsm.components.hexadsm.divider.Orientation
import com.dranero.android.beesdsm.components.hexadsm.divider.Parameters

@Composable
fun DSMDivider(
    modifier: Modifier = Modifier,
    parameters: DividerParameters = DividerParameters(
        orientation = Orientation.HORIZONTAL,
        color = colorResource(id = R.color.bz_color_interface_label_secondary), startIndent = 0.dp
    )
) {
    // A null orientation falls through to the horizontal branch. Any other unmatched value reaches
    // the empty else branch and draws nothing.
    when (parameters.orientation) {
        Orientation.VERTICAL -> {
            VerticalDivider(
                modifier = modifier,
                thickness = dimensionResource(id = R.dimen.divider_size),
                startIndent = parameters.startIndent,
                color = parameters.color
            )
        }
        Orientation.HORIZONTAL, null -> {
            HorizontalDivider(
                modifier = modifier,
                thickness = dimensionResource(id = R.dimen.divider_size),
                startIndent = parameters.startIndent,
                color = parameters.color
            )
        }
        else -> {}
    }
}

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    parameters: Parameters? = null
) {
    // The factory builds the view when this composable enters composition, and it passes the
    // parameters straight to the view's constructor.
    AndroidView(
        factory = { context ->
            com.dranero.android.beesdsm.components.hexadsm.divider.Divider(context, parameters)
        },
        modifier = modifier
    )
}

/**
 * A 360×72 dp canvas gives the horizontal line a full phone width to span.
 */
@Preview(
    name = "Default",
    widthDp = 360,
    heightDp = 72
)
@Composable
private fun HorizontalDivider() {
    DSMDivider(
        parameters = DividerParameters(
            orientation = Orientation.HORIZONTAL,
            color = colorResource(id = R.color.bz_color_interface_label_secondary)
        )
    )
}

@Composable
private fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, startIndent: Dp = 0.dp, color: Color) {
    // A zero indent adds no padding, so the line keeps the full width the caller's modifier
    // allows.
    val indentMod = if (startIndent == 0.dp) {
        Modifier
    } else {
        Modifier.padding(start = startIndent)
    }
    // A hairline becomes one physical pixel: at density 2.0 this is 0.5 dp, which is 1 px.
    val dividerSize = if (thickness == Dp.Hairline) {
        (1f / LocalDensity.current.density).dp // a hairline is drawn as a single physical pixel
    } else {
        thickness
    }
    // The padding comes before fillMaxWidth and background, so the indent stays uncoloured and the
    // line fills only the remaining width, for example 344 dp of a 360 dp row with a 16 dp indent.
    Box(
        modifier
            .then(indentMod)
            .fillMaxWidth()
            .height(dividerSize)
            .background(color = color)
    )
}

/**
 * A narrow 10×200 dp canvas shows the vertical line's full height.
 */
@Preview(
    name = "Default",
    widthDp = 10,
    heightDp = 200
)
@Composable
private fun VerticalDivider() {
    DSMDivider(
        parameters = DividerParameters(
            orientation = Orientation.VERTICAL,
            color = colorResource(id = R.color.bz_color_interface_label_secondary)
        )
    )
}

@Composable
private fun VerticalDivider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, startIndent: Dp = 0.dp, color: Color) {
    // For a vertical line, the indent is applied as top padding, so it shifts the line's start
    // downward.
    val indentMod = if (startIndent == 0.dp) {
        Modifier
    } else {
        Modifier.padding(top = startIndent)
    }
    val dividerSize = if (thickness == Dp.Hairline) {
        (1f / LocalDensity.current.density).dp // a hairline is drawn as a single physical pixel
    } else {
        thickness
    }
    // The padding is applied before fillMaxHeight, so the coloured strip fills the height left
    // below the indent.
    Box(
        modifier
            .then(indentMod)
            .fillMaxHeight()
            .width(dividerSize)
            .background(color = color)
    )
}
