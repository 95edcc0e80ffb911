/*
 * Builds a preview row: the item's number in a cell with weight 0.3, beside its text plus a
 * derived second text, weight 0.7.
 */
package com.dranero.android.beesdsm.components.hexadsm.table.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
fun CellPreviewRowSub(items: List<Pair<Int, String>>, index: Int) {
    val (first, second) = items[index]
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Cell(text = first.toString(), weight = 0.3f)
        // For the pair (2, "B"), the texts are "B" and "Sub B".
        Cell(text = second, secondText = "Sub $second", weight = 0.7f)
    }
}
