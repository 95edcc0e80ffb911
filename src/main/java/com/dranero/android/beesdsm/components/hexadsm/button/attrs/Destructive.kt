package com.dranero.android.beesdsm.components.hexadsm.button.attrs

/** ON draws the button in the error colour, for actions that delete or cancel. */
enum class Destructive { ON, OFF }
