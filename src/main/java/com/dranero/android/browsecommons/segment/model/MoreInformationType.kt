package com.dranero.android.browsecommons.segment.model

/**
 * What a "more information" event is about ([type]).
 */
enum class MoreInformationType(val type: String) {
    FIFO("FIFO"),
}
