/*
 * A loading indicator: a medium, monochrome LoadingSpinner centered in a full-width Column that
 * carries the given test tag so UI tests can find it.
 */
package com.dranero.android.browsecommons.compose.loadingcomponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Buzz
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Color
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Parameters
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Size
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.compose.LoadingSpinner

@Composable
fun LoadingComponent(modifier: Modifier = Modifier, buzzEnabled: Boolean = true, testTag: String) {
    // The caller's modifier comes first, then the test tag and full width are added after it.
    Column(
        modifier = modifier
            .testTag(testTag)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // buzzEnabled defaults to true, so callers get Buzz.BUZZ unless they pass false, which
        // gives Buzz.OFF.
        LoadingSpinner(
            parameters = Parameters(
                size = Size.MEDIUM,
                buzz = if (buzzEnabled) Buzz.BUZZ else Buzz.OFF,
                color = Color.MONO
            )
        )
    }
}
