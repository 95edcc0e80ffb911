package com.dranero.android.beesdsm.components.hexadsm.toggle

/** A toggle's state: ERROR shows the error message below it, DISABLED takes no taps. */
enum class ToggleState { DEFAULT, DISABLED, ERROR }
