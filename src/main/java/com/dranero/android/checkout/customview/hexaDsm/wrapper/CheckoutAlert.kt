/*
 * Wraps the design-system Alert composable in a classic Android view so it can be used from XML
 * layouts or view code. Each property is backed by Compose state, so assigning one makes Content
 * recompose and rebuild the alert's Parameters with the new values. setActions changes only the
 * buttons, while configure overwrites every other setting at once, so the two can be called in
 * either order.
 */
package com.dranero.android.checkout.customview.hexaDsm.wrapper

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.ActionParameters
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters

class CheckoutAlert @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * These initial values hold until configure runs, and configure's defaults differ for
     * alertTime (Fixed, not Custom(0L)) and dismissible (true, not false), so a bare configure()
     * call changes both.
     */
    var elevated: Boolean by mutableStateOf(false)

    var keepAlertWhenClicked: Boolean by mutableStateOf(true)

    var type: AlertType by mutableStateOf(AlertType.INFO)

    var alertTime: AlertTime by mutableStateOf(AlertTime.Custom(0L))

    var text: String by mutableStateOf("")

    var primaryAction: ActionParameters? by mutableStateOf(null)

    var secondaryAction: ActionParameters? by mutableStateOf(null)

    var dismissible: Boolean by mutableStateOf(false)

    @Composable
    override fun Content() {
        // Every state property is read here during composition, so a later assignment to any of
        // them triggers recomposition; the icon is always shown.
        Alert(
            parameters = Parameters(
                type,
                alertTime,
                text,
                dismissible,
                primaryAction,
                secondaryAction,
                showIcon = true,
                keepAlertWhenClicked = keepAlertWhenClicked
            ),
            isElevated = elevated
        )
    }

    /**
     * Both actions are replaced together, and leaving out secondaryAction clears any secondary
     * action set before.
     */
    fun setActions(primaryAction: ActionParameters, secondaryAction: ActionParameters? = null) {
        this.primaryAction = primaryAction
        this.secondaryAction = secondaryAction
    }

    fun configure(
        elevated: Boolean = false,
        type: AlertType = AlertType.INFO,
        alertTime: AlertTime = AlertTime.Fixed,
        text: String = "",
        dismissible: Boolean = true,
        keepAlertWhenClicked: Boolean = true
    ) {
        this.elevated = elevated
        this.type = type
        this.alertTime = alertTime
        this.text = text
        this.dismissible = dismissible
        this.keepAlertWhenClicked = keepAlertWhenClicked
    }
}
