/*
 * Fills all the space it is given and centres an indeterminate progress indicator in it.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The cancellation form while its reasons load. */
@Composable
internal fun OrderCancellationLoadingState(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // No progress value is passed, so the indicator keeps spinning until the caller stops
        // drawing it.
        CircularProgressIndicator()
    }
}
