package com.dranero.android.beesdsm.components.hexadsm.table.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * Row wrapper for header content: the headers side by side from the start, aligned on top.
 */
@Composable
internal fun CellTableHeaderRow(headerContent: @Composable RowScope.() -> Unit) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        headerContent()
    }
}
