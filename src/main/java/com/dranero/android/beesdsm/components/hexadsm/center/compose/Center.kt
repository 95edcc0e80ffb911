/*
 * Centres content inside a box that fills a fraction of the parent's width and height.
 */
package com.dranero.android.beesdsm.components.hexadsm.center.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dranero.android.beesdsm.components.hexadsm.center.Parameters

/** Centres [content] in a box [Parameters.widthFactor] by [Parameters.heightFactor] of its parent. */
@Composable
fun Center(parameters: Parameters = Parameters(), modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // Null factors become 1f and fill the parent, while 0.5f takes half. The caller's modifier
    // comes first, so its constraints apply before the fill.
    Box(
        modifier = modifier
            .testTag("center")
            .fillMaxWidth(parameters.widthFactor ?: 1f)
            .fillMaxHeight(parameters.heightFactor ?: 1f),
        contentAlignment = Alignment.Center,
    ) { content() }
}
