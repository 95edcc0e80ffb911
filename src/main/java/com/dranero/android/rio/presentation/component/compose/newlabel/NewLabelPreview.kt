/*
 * Renders NewLabel with its default modifier for the IDE preview.
 */
package com.dranero.android.rio.presentation.component.compose.newlabel

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview do New Label.
 */
@Preview
@Composable
fun NewLabelPreview() {
    NewLabel()
}
