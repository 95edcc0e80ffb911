package com.dranero.android.beesdsm.components.hexadsm.dialog

/** How critical the dialog's action is: HIGH also shows the criticality mark above the header. */
enum class Destructive { ON, OFF, HIGH }
