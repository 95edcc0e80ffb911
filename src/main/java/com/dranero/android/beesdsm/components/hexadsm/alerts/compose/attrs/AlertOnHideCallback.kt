package com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs

/** Told when an alert hides, by its close button, an action or its time running out. */
fun interface AlertOnHideCallback {
    fun onHide()
}
