package com.dranero.android.beesdsm.components.hexadsm.table.header.attrs

/** A table header's fill: none (the clear surface) or the neutral colour. */
enum class Background {
    CLEAR,
    COLOR
}
