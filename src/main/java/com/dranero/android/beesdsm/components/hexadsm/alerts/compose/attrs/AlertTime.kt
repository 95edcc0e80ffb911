package com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs

import com.google.android.material.snackbar.BaseTransientBottomBar

/** How long an alert stays, in milliseconds; Fixed stays until it is closed. */
sealed class AlertTime(val time: kotlin.Long) {
    object Fast : AlertTime(4_000L)
    object Default : AlertTime(6_000L)
    object Long : AlertTime(10_000L)
    object Fixed : AlertTime(BaseTransientBottomBar.LENGTH_INDEFINITE.toLong())
    class Custom(time: kotlin.Long) : AlertTime(time)
}
