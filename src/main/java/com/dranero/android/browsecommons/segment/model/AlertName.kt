package com.dranero.android.browsecommons.segment.model

/**
 * Which alert a tracking event reports ([type]).
 */
enum class AlertName(val type: String) {
    OUT_OF_STOCK("OUT_OF_STOCK"),
}
