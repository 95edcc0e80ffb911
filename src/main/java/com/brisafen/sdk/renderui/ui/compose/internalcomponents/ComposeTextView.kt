/*
 * Shows text at a size given in sp, clickable only when a click handler is passed.
 */
package com.brisafen.sdk.renderui.ui.compose.internalcomponents

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

@Composable
internal fun ComposeTextView(
    text: String,
    size: Int,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    Text(
        text = text,
        fontSize = size.sp,
        modifier = modifier.clickable(enabled = onClick != null) { onClick?.invoke() },
    )
}
