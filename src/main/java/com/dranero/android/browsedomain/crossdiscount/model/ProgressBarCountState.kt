package com.dranero.android.browsedomain.crossdiscount.model

/** Where a cross discount's condition stands: still short of its target, or reached. */
enum class ProgressBarCountState {
    IN_PROGRESS,
    CHECKED
}
