/*
 * Shows a full-width footer holding one centred loading spinner, with 12 dp of padding on every
 * side.
 */
package com.dranero.android.browsecommons.compose.footercomponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Buzz
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Color
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Parameters
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Size
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.compose.LoadingSpinner

@Composable
fun FooterLoadingSpinner(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so fillMaxWidth, the padding and the test tag are applied
    // after whatever it sets. The footer_component_loading tag lets UI tests find this footer.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(12.dp)
            .testTag("footer_component_loading"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This is a large mono spinner with buzz off. spacedBy(8.dp) has no effect while the
        // spinner is the column's only child.
        LoadingSpinner(
            parameters = Parameters(
                size = Size.LARGE,
                buzz = Buzz.OFF,
                color = Color.MONO
            ),
            modifier = Modifier
        )
    }
}
