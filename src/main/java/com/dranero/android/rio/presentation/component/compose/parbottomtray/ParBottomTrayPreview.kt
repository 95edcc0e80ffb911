package com.dranero.android.rio.presentation.component.compose.parbottomtray

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import unnamed.BottomTrayProps

@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
fun ParBottomTrayPreview() {
    // Only the quantity is set; the actions keep their default values here.
    ParBottomTray(
        props = BottomTrayProps(selectedQuantity = "2"),
        actions = ParBottomTrayActions()
    )
}
