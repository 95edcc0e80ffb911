package com.dranero.android.beesdsm.components.hexadsm.table.cell.attrs

/** Whether a table cell's text stands out (semibold). */
enum class Highlight {
    ON,
    OFF
}
