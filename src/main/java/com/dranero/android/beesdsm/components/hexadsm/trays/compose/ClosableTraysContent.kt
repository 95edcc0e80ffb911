/*
 * Lays out a closable tray body from two caller-supplied slots. It emits a full-width row holding
 * the close button, then the padded content, as sibling boxes, so the caller's enclosing layout
 * decides how they stack.
 */
package com.dranero.android.beesdsm.components.hexadsm.trays.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

@Composable
fun ClosableTraysContent(
    closeButtonAlignment: Alignment,
    contentPadding: Dp,
    closeButton: @Composable () -> Unit,
    trayContent: @Composable () -> Unit
) {
    // fillMaxWidth gives closeButtonAlignment the whole width to work in. Without it, the box
    // would shrink to the button's size and any alignment would look the same.
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Box(
            modifier = Modifier.align(closeButtonAlignment)
        ) {
            closeButton()
        }
    }
    // Padding is set on the start, end and bottom only, so the content sits right under the button
    // row. The boxContent tag lets UI tests find it.
    Box(
        modifier = Modifier
            .padding(
                start = contentPadding,
                end = contentPadding,
                bottom = contentPadding
            )
            .testTag("boxContent")
    ) {
        trayContent()
    }
}
