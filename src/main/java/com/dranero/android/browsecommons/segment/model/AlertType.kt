package com.dranero.android.browsecommons.segment.model

/**
 * How an alert is shown, as the tracking events name it ([type]): an error blocks the quantity,
 * information only tells.
 */
enum class AlertType(val type: String) {
    ERROR("Error"),
    INFORMATION("Information"),
}
