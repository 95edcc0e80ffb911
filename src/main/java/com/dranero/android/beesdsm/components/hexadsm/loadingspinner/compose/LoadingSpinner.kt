/*
 * Bridges the view-based spinner into Compose: a remembered factory builds the view once from the
 * first parameters, and a remembered update lambda re-applies the current parameters and then runs
 * the caller's hook whenever AndroidView runs its update step.
 */
package com.dranero.android.beesdsm.components.hexadsm.loadingspinner.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.LoadingSpinner
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Parameters

/**
 * Hosts the view-based [LoadingSpinner] in Compose, pushing [parameters]
 * to it on every update before calling [onUpdate].
 */
@Composable
fun LoadingSpinner(
    parameters: Parameters,
    modifier: Modifier = Modifier,
    onUpdate: (LoadingSpinner) -> Unit = {}
) {

    // Keyed on parameters so the lambda holds the latest value, though AndroidView invokes the
    // factory only when it first creates the view.
    val factory: (Context) -> LoadingSpinner = remember(parameters) {
        { context: Context ->
            LoadingSpinner(context, parameters)
        }
    }

    // Keyed on onUpdate as well, so a new caller callback is picked up instead of a stale captured
    // one.
    val update: (LoadingSpinner) -> Unit = remember(parameters, onUpdate) {
        { component: LoadingSpinner ->
            component.updateParameters(parameters)
            // Runs after updateParameters, so the hook sees the view with the new parameters
            // already applied.
            onUpdate(component)
        }
    }

    AndroidView(
        modifier = modifier,
        factory = factory,
        update = update
    )
}
