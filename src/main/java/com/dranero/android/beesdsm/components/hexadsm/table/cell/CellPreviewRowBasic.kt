package com.dranero.android.beesdsm.components.hexadsm.table.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * Row content for a lazy list: the item's number and its text. Each index must be below
 * items.size, or the lookup throws.
 */
@Composable
fun CellPreviewRowBasic(items: List<Pair<Int, String>>, index: Int) {
    val (first, second) = items[index]
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Cell(text = first.toString())
        Cell(text = "$second Lorem ipsum dolor sit amet, lorem ipsum dolor")
    }
}
