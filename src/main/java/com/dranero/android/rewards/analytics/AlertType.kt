package com.dranero.android.rewards.analytics

/** The colour of an alert as the rewards alert event reports it ([value]). */
enum class AlertType(val value: String) {
    RED("Red")
}
