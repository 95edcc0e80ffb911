package com.dranero.android.beesdsm.components.hexadsm.trays

/** Kinds of bottom trays: with a close button, a fixed header, pulled down, or static. */
enum class TrayTypes { STATIC, CLOSABLE, FIXEDHEADER, PULLDOWN, CRITICALITYHIGH }
