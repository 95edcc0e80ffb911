package com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs

/** A user-triggered alert shown as a snackbar: its text, time and optional action. */
data class SnackBarAlertParameters(
    val text: String,
    val alertTime: AlertTime = AlertTime.Default,
    val primaryAction: ActionParameters? = null,
)
