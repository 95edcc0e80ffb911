package com.dranero.android.beesdsm.components.hexadsm.table.header.attrs

/** The side a table header's or cell's text sits on. */
enum class Alignment {
    LEFT,
    RIGHT
}
