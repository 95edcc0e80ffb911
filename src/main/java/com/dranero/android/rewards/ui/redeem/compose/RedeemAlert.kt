/*
 * Wraps the design-system Alert in a Row with a test tag. The alert is always dismissible and
 * shows no icon, and it defaults to a fixed warning. Closing calls onCloseClick, and hiding calls
 * onHideCallback through the library's callback interface. withAlertTypeTag maps the alert type to
 * a test tag, so tests can find each type.
 */
package com.dranero.android.rewards.ui.redeem.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertOnHideCallback
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.rewards.base.extensions.testTag

@Composable
fun RedeemAlert(
    modifier: Modifier = Modifier,
    message: String,
    alertType: AlertType = AlertType.WARNING,
    onCloseClick: () -> Unit,
    alertTime: AlertTime = AlertTime.Fixed,
    onHideCallback: () -> Unit = {}
) {
    Row(
        modifier = modifier.testTag("redeem_card_carousel_alert_row")
    ) {
        // remember keeps the same close lambda across recompositions and builds a new one only
        // when onCloseClick changes.
        val close: () -> Unit = remember(onCloseClick) { { onCloseClick() } }
        // The caller's modifier goes on the Row; the alert gets a new Modifier that carries only
        // its type tag.
        Alert(
            modifier = Modifier.withAlertTypeTag(alertType),
            parameters = Parameters(
                type = alertType,
                alertTime = alertTime,
                text = message,
                dismissible = true,
                onCloseClick = close,
                hasIcon = false
            ),
            onHideCallback = object : AlertOnHideCallback {
                // The default onHideCallback does nothing, so hiding has no effect unless the
                // caller supplies one.
                override fun onHide() {
                    onHideCallback()
                }
            }
        )
    }
}

// Adds a tag that identifies the alert type.
fun Modifier.withAlertTypeTag(alertType: AlertType) = when (alertType) {
    AlertType.WARNING -> "redeem_alert_type_warning"
    AlertType.ERROR -> "redeem_alert_type_error"
    AlertType.SUCCESS -> "redeem_alert_type_success"
    else -> "redeem_alert_type_unknown"
}.run {
    testTag(this)
}
