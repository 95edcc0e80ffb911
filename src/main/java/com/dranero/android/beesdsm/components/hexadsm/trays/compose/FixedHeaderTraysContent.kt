/*
 * Lays out a tray with a header area that stays outside the scrolling region, followed by a body
 * that scrolls vertically. The header box draws the optional header content at its top-start
 * corner and overlays the close button at its top-end corner. The body column wraps the tray
 * content in padding on its start, end and bottom sides. Both blocks are emitted straight into the
 * caller's layout, so how they stack depends on the caller's container.
 */
package com.dranero.android.beesdsm.components.hexadsm.trays.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun FixedHeaderTraysContent(
    contentPadding: Dp,
    headerPadding: Dp,
    closeButton: @Composable () -> Unit,
    headerContent: (@Composable () -> Unit)? = null,
    trayContent: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(headerPadding)
            .testTag("headerContent"),
        contentAlignment = Alignment.TopStart
    ) {
        // When headerContent is null, only the close button is drawn, and the header box still
        // takes headerPadding.
        headerContent?.invoke()
        // Box draws its children on top of each other, so wide header content can run under the
        // close button; align pins the button to the corner.
        Box(
            modifier = Modifier.align(Alignment.TopEnd)
        ) {
            closeButton()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top padding is zero, so the gap below the header comes only from headerPadding.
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
            trayContent()
        }
    }
}
