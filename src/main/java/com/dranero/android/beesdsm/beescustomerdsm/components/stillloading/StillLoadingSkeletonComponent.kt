package com.dranero.android.beesdsm.beescustomerdsm.components.stillloading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.beescustomerdsm.R
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters

/**
 * A skeleton loading composable that displays a custom skeleton loading view.
 * When [isDelayed] is true, an info alert is displayed on top of the skeleton
 * loading view, centered at the top of the available space.
 */
@Composable
fun StillLoadingSkeletonComponent(isDelayed: Boolean, skeletonLoader: @Composable () -> Unit) {
    // Box draws children in order, so the skeleton sits underneath and the alert overlays it,
    // pinned to the top center.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        // The skeleton is always drawn, whatever the value of isDelayed.
        skeletonLoader()
        // When isDelayed is false the alert is not composed at all, so UI tests can check its
        // absence through this tag.
        if (isDelayed) Box(
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.still_loading_alert_padding))
                .testTag("STILL_LOADING_ALERT")
        ) {
            // The alert has no close button and no timer, so only isDelayed controls whether it shows.
            Alert(
                parameters = Parameters(
                    type = AlertType.INFO,
                    alertTime = AlertTime.Fixed,
                    text = stringResource(R.string.still_loading_alert_message),
                    dismissible = false
                )
            )
        }
    }
}

@Preview
@Composable
fun StillLoadingSkeletonIsDelayedFalsePreview() {
    // The empty skeleton makes this preview render nothing visible.
    StillLoadingSkeletonComponent(
        isDelayed = false,
        skeletonLoader = {}
    )
}

@Preview
@Composable
fun StillLoadingSkeletonIsDelayedTruePreview() {
    StillLoadingSkeletonComponent(
        isDelayed = true,
        skeletonLoader = {}
    )
}
