/*
 * Draws a flat card holding a two-column table of free goods: a header row, a divider, one row per
 * item, then a closing divider. An empty item list draws nothing at all. Both the header and the
 * item rows go through FreeGoodsItem, which splits a text pair into two equal-width cells. Item
 * text comes from resolveHTMLTagString with the current context, and the default header reads two
 * string resources.
 */
package com.dranero.android.browsecommons.compose.freegoodstablecomponent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.dranero.android.browsecommons.R

import unnamed.FreeGoodsTableItem
import unnamed.WorkSansTextStyles
import unnamed.resolveHTMLTagString

@Composable
fun FreeGoodsTableComponent(
    modifier: Modifier = Modifier,
    header: Pair<String, String> = Pair(
        stringResource(R.string.sales_detail_free_goods_qty),
        stringResource(R.string.sales_detail_goods)
    ),
    items: List<FreeGoodsTableItem> = listOf(),
) {
    // Returning before the Card means an empty list also leaves out the header and both dividers,
    // so no empty table frame appears.
    if (items.isEmpty()) return

    Card(
        modifier = modifier,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .testTag("free_goods_table_id")
                .fillMaxSize()
                .padding(
                    bottom = dimensionResource(id = com.dranero.android.beesdsm.R.dimen.size_raw_8_px)
                )
        ) {
            FreeGoodsItem(
                modifier = Modifier.testTag("free_goods_table_title_id"),
                textPair = header,
                style = WorkSansTextStyles.labelLarge
            )
            Divider()
            // The map runs only for its side effect: each lambda call adds one row to the Column,
            // in list order, and the returned list is not used.
            items.map { item ->
                FreeGoodsItem(
                    modifier = Modifier,
                    textPair = item.resolveHTMLTagString(LocalContext.current),
                    style = WorkSansTextStyles.bodyMedium
                )
            }
            Divider()
        }
    }
}

@Composable
fun FreeGoodsItem(
    modifier: Modifier,
    textPair: Pair<String, String>,
    style: TextStyle
) {
    // The first element of the pair fills the left cell and the second fills the right, so the
    // header's quantity label lines up over each item's first value.
    val (title, value) = textPair
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Because both cells have weight 1F, they split the row's width evenly; a 360dp row gives
        // each cell 180dp before the 8px-dimension padding.
        Text(
            modifier = Modifier
                .weight(1F)
                .padding(
                    dimensionResource(id = com.dranero.android.beesdsm.R.dimen.size_raw_8_px)
                ),
            text = title,
            style = style
        )
        Text(
            modifier = Modifier
                .weight(1F)
                .padding(
                    dimensionResource(id = com.dranero.android.beesdsm.R.dimen.size_raw_8_px)
                ),
            text = value,
            style = style
        )
    }
}
