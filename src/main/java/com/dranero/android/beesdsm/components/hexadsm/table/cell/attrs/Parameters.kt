/*
 * Holds a table cell's alignment and highlight settings, defaulting to left alignment with
 * highlighting off.
 */
package com.dranero.android.beesdsm.components.hexadsm.table.cell.attrs

import com.dranero.android.beesdsm.components.hexadsm.table.header.attrs.Alignment

class Parameters(val alignment: Alignment = Alignment.LEFT, val highlight: Highlight = Highlight.OFF)
