package com.dranero.android.beesdsm.components.hexadsm.image

/** A disabled image is drawn faded. */
enum class State(val enabled: Boolean) {
    DEFAULT(true),
    DISABLED(false),
}
