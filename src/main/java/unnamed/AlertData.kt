package unnamed

import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType

/** An alert a screen shows: its kind and its text (a string resource). */
data class AlertData(val type: AlertType, val message: Int)
