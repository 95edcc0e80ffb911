/*
 * Shows the view-based TextArea inside Compose through AndroidView. The factory builds the view
 * once from the parameters, and each update pass re-runs initializationTextArea with the current
 * parameters before calling the caller's onUpdate hook.
 */
package com.dranero.android.beesdsm.components.hexadsm.inputtextarea.compose

import android.content.Context

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate

import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.Parameters
import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.TextArea

/**
 * viewFactory defaults to the TextArea constructor taking context and parameters, so callers can
 * swap in another view.
 */
@Composable
fun TextArea(
    parameters: Parameters,
    modifier: Modifier = Modifier,
    onUpdate: (TextArea) -> Unit = NoOpUpdate,
    viewFactory: (Context, Parameters) -> TextArea = ::TextArea
) {
    // A minimum width of Dp.Infinity pushes the view to the widest width the parent's constraints
    // allow.
    AndroidView(
        modifier = modifier.widthIn(min = Dp.Infinity),
        factory = { context -> viewFactory(context, parameters) },
        update = { view ->
            view.initializationTextArea(parameters)
            onUpdate(view)
        }
    )
}
