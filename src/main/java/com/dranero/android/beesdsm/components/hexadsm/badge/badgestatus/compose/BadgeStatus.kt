/*
 * Hosts the view-based BadgeStatus in Compose through AndroidView. The factory creates the view
 * with the first parameters. Every update pass, including the first one after creation, reapplies
 * the current parameters and then calls onUpdate with the view.
 */
package com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate

import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.BadgeStatus
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.Parameters

@Composable
fun BadgeStatus(
    parameters: Parameters,
    modifier: Modifier = Modifier,
    onUpdate: (BadgeStatus) -> Unit = NoOpUpdate
) {
    AndroidView(
        factory = { BadgeStatus(context = it, parameters = parameters) },
        modifier = modifier,
        update = {
            it.updateParameters(parameters)
            onUpdate(it)
        }
    )
}
