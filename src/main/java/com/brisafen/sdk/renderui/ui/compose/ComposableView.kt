/*
 * Renders a nullable composable slot with a modifier, and draws nothing when the slot is null.
 */
package com.brisafen.sdk.renderui.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun (@Composable (Modifier) -> Unit)?.Render(modifier: Modifier = Modifier) {
    this?.invoke(modifier)
}
