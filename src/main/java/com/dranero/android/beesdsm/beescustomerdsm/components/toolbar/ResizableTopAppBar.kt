/*
 * Wraps the given content in a full-width surface with the toolbar's colour and elevation,
 * centring it vertically against the start edge.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A top app bar at least the standard 56dp tall that grows with its content (the toolbar's bottom content). */
@Composable
fun ResizableTopAppBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    elevation: Dp,
    content: @Composable () -> Unit,
) {
    // The caller's modifier is applied before fillMaxWidth.
    Surface(modifier = modifier.fillMaxWidth(), color = backgroundColor, elevation = elevation) {
        // heightIn sets only a minimum, so taller content makes the bar grow instead of being
        // clipped; the 4dp horizontal padding keeps content away from the screen edges.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .padding(horizontal = 4.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            content()
        }
    }
}
