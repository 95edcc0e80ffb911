package com.dranero.android.rio.presentation.component.compose.parbottomtray

/**
 * Intents da bottom tray PAR.
 */
data class ParBottomTrayActions(
val addAllClick: () -> Unit = {}
)
