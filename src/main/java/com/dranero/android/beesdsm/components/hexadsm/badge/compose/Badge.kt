package com.dranero.android.beesdsm.components.hexadsm.badge.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.BadgeStatus as Badge
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.Parameters

/**
 * A simple badge, used to represent a status.
 * @param parameters used to customize what is displayed inside of the badge or how it is displayed.
 * @param modifier optional [Modifier] for this badge.
 * @param onUpdate callback to be called after the inflation
 *
 */
@Composable
fun Badge(
    parameters: Parameters,
    modifier: Modifier = Modifier,
    onUpdate: (Badge) -> Unit = NoOpUpdate,
) {
    // The factory builds the view only once. Update runs again on recomposition, so new parameters
    // reach the same view, and onUpdate then sees that view.
    AndroidView(factory = { context -> Badge(context, parameters) },
        modifier = modifier,
        update = { view ->
            view.updateParameters(parameters)
            onUpdate(view)
        })
}
