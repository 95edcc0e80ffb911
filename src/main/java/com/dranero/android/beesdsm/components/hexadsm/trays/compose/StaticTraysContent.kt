package com.dranero.android.beesdsm.components.hexadsm.trays.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

/**
 * A wrapper that provides padding to the tray content.
 *
 * @param contentPadding padding to be applied on all tray content: top, start, end and bottom.
 * @param trayContent content for the Tray view Body elements.
 */
@Composable
fun StaticTraysContent(
    contentPadding: Dp,
    trayContent: @Composable () -> Unit
) {
    // One value pads all four sides, unlike the pull-down and fixed-header variants, which leave
    // the top at zero.
    Box(
        modifier = Modifier
            .padding(contentPadding)
            .testTag("boxContent"),
        contentAlignment = Alignment.TopStart
    ) {
        trayContent.invoke()
    }
}
