package com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs

/** What an alert says and how it behaves. */
data class Parameters(
    val type: AlertType = AlertType.INFO,
    val alertTime: AlertTime = AlertTime.Default,
    val text: String,
    val dismissible: Boolean = false,
    val primaryAction: ActionParameters? = null,
    val secondaryAction: ActionParameters? = null,
    val onCloseClick: () -> Unit = {},
    val keepVisibleWhenClicked: Boolean = false,
    val showCloseButton: Boolean = true,
    val hasIcon: Boolean = true,
)
