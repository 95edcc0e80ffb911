package com.dranero.android.beesdsm.components.hexadsm.button.attrs

/** FULL_WIDTH fills the parent, CONTAINED wraps the label, CUSTOM takes the width from the modifier. */
enum class ButtonWidth { FULL_WIDTH, CONTAINED, CUSTOM }
