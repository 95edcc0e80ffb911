package com.dranero.android.sdk.analytics

/** The analytics destinations a tracker stands for. */
enum class Trackers {
    SEGMENT
}
