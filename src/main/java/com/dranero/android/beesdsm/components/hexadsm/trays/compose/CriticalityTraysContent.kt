/*
 * Lays out a tray body with a criticality mark drawn by Modal, followed by the caller's content.
 * Like the closable variant, it emits siblings and leaves stacking to the enclosing layout.
 */
package com.dranero.android.beesdsm.components.hexadsm.trays.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import com.dranero.android.beesdsm.components.hexadsm.modal.compose.Modal
import com.dranero.android.beesdsm.R

@Composable
fun CriticalityTraysContent(
    contentPadding: Dp,
    trayContent: @Composable () -> Unit
) {
    // This element has the test tag criticalityIcon; no size or padding is set here.
    Modal(Modifier.testTag("criticalityIcon"))
    // The top padding comes from the fixed bz_space_2 resource, not from contentPadding. For
    // example, passing 16.dp changes only the start, end and bottom padding.
    Box(
        modifier = Modifier
            .padding(
                start = contentPadding,
                top = dimensionResource(R.dimen.bz_space_2),
                end = contentPadding,
                bottom = contentPadding
            )
            .testTag("boxContent")
    ) {
        trayContent()
    }
}
