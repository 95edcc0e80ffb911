/*
 * Builds one preview row of three cells, each showing a different way to style a cell. The first
 * shades the item's number, the second turns on highlighting for the item's text, and the third
 * right-aligns a slot of custom content. The index must point inside items.
 */
package com.dranero.android.beesdsm.components.hexadsm.table.cell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.table.cell.attrs.Highlight
import com.dranero.android.beesdsm.components.hexadsm.table.cell.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.table.header.attrs.Alignment.RIGHT

@Composable
fun CellPreviewRowHighlight(items: List<Pair<Int, String>>, index: Int) {
    // An index at or past items.size throws here, before anything is drawn.
    val (first, second) = items[index]
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // The shading arrives through the modifier.
        Cell(
            modifier = Modifier.background(colorResource(R.color.bz_color_semantic_info_background)),
            text = first.toString()
        )
        Cell(text = second, parameters = Parameters(highlight = Highlight.ON))
        // RIGHT comes from the table header's own Alignment type, not Compose's, and the trailing
        // lambda replaces text.
        Cell(parameters = Parameters(alignment = RIGHT)) {
            Text(text = "Content")
        }
    }
}
