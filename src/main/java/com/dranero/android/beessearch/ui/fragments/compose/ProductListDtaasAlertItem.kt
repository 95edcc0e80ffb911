/*
 * Draws the header of the search result list: an informational alert shown only while the observed
 * boolean state is true, followed in every case by the search result title.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import com.dranero.android.beessearch.R

internal class ProductListDtaasAlertItem(
    private val viewModel: SearchComposeViewModel,
    private val dTaaSAlertDelegate: State<Boolean>
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Reading the state through getDTaaSAlertValue decides whether the alert appears; when it
        // is false, only the title below is drawn.
        if (getDTaaSAlertValue(dTaaSAlertDelegate)) {
            // The same 16 dp inset goes on both sides, with a larger 24 dp gap above and none
            // below.
            val horizontal = 16f
            val modifier = Modifier.padding(start = horizontal.dp, top = 24f.dp, end = horizontal.dp)
                .testTag("ALERT_DTAAS_REGISTER")
            // Box wrapping the alert.
            Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                val text = stringResource(R.string.dtaasRegisterAlert)
                // The alert is fixed, not dismissible and has no close button, so it stays on
                // screen as long as the state is true.
                Alert(
                    Parameters(
                        type = AlertType.INFO,
                        alertTime = AlertTime.Fixed,
                        text = text,
                        dismissible = false,
                        showCloseButton = false
                    ),
                    Modifier
                )
            }
        }
        // Placed outside the if, so the title renders whether or not the alert shows.
        showSearchResultTitle(viewModel)
    }
}
