/*
 * Holds one shared empty composable lambda that callers can use as a no-op slot.
 */
package com.dranero.android.beesdsm.components.hexadsm.trays.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val lambda1: @Composable () -> Unit = { }
}
