/*
 * Wraps tray content for a pull-down tray: a small rounded handle is drawn centered above the
 * content, and the content gets padding on its start, end and bottom sides but not its top. Both
 * functions extend ColumnScope, so they can only be called inside a Column. The Column stacks the
 * handle above the content and lets the handle use CenterHorizontally alignment. The handle's
 * spacing, corner shape and colour come from design-system resources, while the bar itself is a
 * fixed 32 by 2 dp.
 */
package com.dranero.android.beesdsm.components.hexadsm.trays.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R

/**
 * A wrapper that shows a pull-down icon and provides padding to the tray content.
 *
 * @param contentPadding padding to be applied on the tray content: start, end and bottom.
 * @param trayContent content for the Tray view Body elements.
 */
@Composable
fun ColumnScope.PullDownTraysContent(
    contentPadding: Dp,
    trayContent: @Composable () -> Unit
) {
    // The handle is emitted first, so it sits above the content in the caller's Column.
    CreatePullDownIcon()
    Box(
        modifier = Modifier
            .padding(
                start = contentPadding,
                top = 0.dp,
                end = contentPadding,
                bottom = contentPadding
            )
            .testTag("boxContent"),
        contentAlignment = Alignment.TopStart
    ) {
        trayContent.invoke()
    }
}

/**
 * Modifier order matters here: the padding comes before clip, so the top gap stays outside the
 * rounded area. Clip comes before background, so the fill takes the rounded shape.
 */
@Composable
private fun ColumnScope.CreatePullDownIcon() {
    Box(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.bz_radius_4))
            .align(Alignment.CenterHorizontally)
            .clip(RoundedCornerShape(dimensionResource(R.dimen.bz_radius_full)))
            .background(
                color = colorResource(R.color.bz_color_interface_label_disabled)
            )
            .height(2.dp)
            .width(32.dp)
            .testTag("pullDownIcon")
    )
}
