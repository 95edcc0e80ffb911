package com.dranero.android.beesdsm.components.hexadsm.stack.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dranero.android.beesdsm.components.hexadsm.stack.Parameters

/** Draws its children on top of each other, the later over the earlier. */
@Composable
fun Stack(parameters: Parameters = Parameters(), modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    Box(modifier = modifier.testTag("stack"), contentAlignment = parameters.alignment, content = content)
}
