/*
 * Puts the Paragraph view into Compose through AndroidView. The factory builds a Paragraph from
 * the given parameters. On each update, the parameters are written into the existing view and then
 * handed to the caller's onUpdate callback.
 */
package com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.viewinterop.AndroidView
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Paragraph
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Parameters

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Paragraph(
    parameters: Parameters,
    modifier: Modifier = Modifier,
    onUpdate: (Paragraph) -> Unit = {},
) {
    // Keyed on parameters, so the factory lambda is only rebuilt when they change. AndroidView
    // calls the factory only when it first creates the view.
    val factory = remember(parameters) {
        { context: Context -> Paragraph(context, parameters) }
    }
    // Keyed on both inputs, so a new parameters object or a new callback gives a fresh update
    // lambda.
    val update = remember(parameters, onUpdate) {
        { paragraph: Paragraph ->
            paragraph.updateParameters(parameters)
            // Runs after the parameters are applied, so the callback sees the updated view.
            onUpdate(paragraph)
        }
    }
    AndroidView(
        factory = factory,
        modifier = modifier.semantics { testTagsAsResourceId = true },
        update = update,
    )
}
