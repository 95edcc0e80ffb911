package com.dranero.android.beesdsm.components.hexadsm.button.attrs

/** Primary: filled with the ink colour; secondary: outlined. */
enum class ButtonVariant { PRIMARY, SECONDARY }
