package com.dranero.android.beesdsm.components.hexadsm.expanded.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dranero.android.beesdsm.components.hexadsm.expanded.Parameters

/**
 * Draws [content] in the space that [modifier] (the parent's weight for [parameters].flex)
 * gives it.
 */
@Composable
fun Expanded(parameters: Parameters, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier = modifier.testTag("expanded")) { content() }
}
