/*
 * Describes one tab: its title, whether it is the default tab, and its composable body.
 */
package com.dranero.android.beesdsm.components.hexadsm.tabs

import androidx.compose.runtime.Composable

data class TabsParameters(
    val titles: String,
    val defaultTab: Boolean = false,
    val content: @Composable () -> Unit
)
