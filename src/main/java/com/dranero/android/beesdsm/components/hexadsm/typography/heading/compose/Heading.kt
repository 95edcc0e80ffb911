/*
 * Wraps the view-based Heading widget for Compose through AndroidView. The factory builds the view
 * once, from the parameters present at first composition. After that, each update pushes the
 * current parameters into the view and then runs the caller's onUpdate hook on it. The semantics
 * modifier exposes test tags as resource ids.
 */
package com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Heading
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Parameters

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Heading(
    parameters: Parameters,
    modifier: Modifier = Modifier,
    onUpdate: Heading.() -> Unit = NoOpUpdate,
) = AndroidView(
    factory = { context: Context -> Heading(context, parameters) },
    modifier = modifier.semantics { testTagsAsResourceId = true },
    update = { view: Heading ->
        view.updateParameters(parameters)
        view.onUpdate()
    }
)
