/*
 * Shows a splash screen: a large loading spinner centred on the screen inside a Material theme.
 */
package com.dranero.android.tapwiser.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Buzz
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Parameters
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Size
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.compose.LoadingSpinner

@Composable
fun BeesSplashScreen() {
    MaterialTheme {
        // The box fills the screen but leaves 72dp free at the bottom, so the centred spinner sits
        // 36dp above the true centre. The test tag lets UI tests find the splash.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 72.dp)
                .testTag("loadingSplashScreen"),
            contentAlignment = Alignment.Center
        ) {
            // The spinner uses large size and the Buzz style, and its last two parameters are
            // null.
            LoadingSpinner(Parameters(Size.LARGE, Buzz.BUZZ, null, null))
        }
    }
}
