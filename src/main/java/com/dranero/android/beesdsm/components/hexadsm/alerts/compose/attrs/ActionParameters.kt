package com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs

/** A text action of an alert and what it does. */
class ActionParameters(val text: String, val onClick: () -> Unit)
