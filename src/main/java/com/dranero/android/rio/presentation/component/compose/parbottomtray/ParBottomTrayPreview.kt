/*
 * Shows the bottom tray in the IDE preview with quantity "2", the tray enabled and default
 * actions.
 */
package com.dranero.android.rio.presentation.component.compose.parbottomtray

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import unnamed.ParBottomTrayProps

@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
fun ParBottomTrayPreview() {
    ParBottomTray(
        props = ParBottomTrayProps(quantity = "2", isDisabled = false),
        actions = ParBottomTrayActions()
    )
}
