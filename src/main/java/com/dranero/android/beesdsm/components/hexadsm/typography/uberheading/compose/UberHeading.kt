/*
 * Hosts the view-based UberHeading inside Compose, pushing new parameters into the existing view
 * instead of recreating it.
 */
package com.dranero.android.beesdsm.components.hexadsm.typography.uberheading.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate
import com.dranero.android.beesdsm.components.hexadsm.typography.uberheading.Parameters
import com.dranero.android.beesdsm.components.hexadsm.typography.uberheading.UberHeading

@Composable
public fun UberHeading(
    parameters: Parameters,
    modifier: Modifier = Modifier,
    onUpdate: (UberHeading) -> Unit = NoOpUpdate
) {
    // The factory builds the view once with the first parameters; update reapplies the latest
    // parameters on recomposition before calling onUpdate, so the callback sees the refreshed
    // view.
    AndroidView(
        factory = { context -> UberHeading(context, parameters) },
        modifier = modifier,
        update = {
            it.updateParameters(parameters)
            onUpdate(it)
        }
    )
}
