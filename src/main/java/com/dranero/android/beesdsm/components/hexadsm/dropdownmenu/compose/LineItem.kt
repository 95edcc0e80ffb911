/*
 * Draws one row of a dropdown menu from an Item: an optional icon, then the text. The selected row
 * gets a tinted background and semibold text. The caller sets the outer top and bottom padding of
 * each row.
 */
package com.dranero.android.beesdsm.components.hexadsm.dropdownmenu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.dropdownmenu.Item
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily

/** One menu line: its icon and text, the chosen one on a tinted background in semibold. */
@Composable
internal fun LineItem(item: Item, modifier: Modifier = Modifier, paddingTop: Dp, paddingBottom: Dp) {
    // The order padding, background, padding matters: the caller's top and bottom padding stays
    // outside the tint, and the bz_space_4 and bz_space_2 inner padding lies inside it, so the
    // tint surrounds the text with room to spare.
    Row(
        modifier = modifier
            .padding(top = paddingTop, bottom = paddingBottom)
            .fillMaxWidth()
            .background(if (item.selected) colorResource(R.color.bz_color_semantic_info_background) else Color.Transparent)
            .padding(horizontal = dimensionResource(R.dimen.bz_space_4), vertical = dimensionResource(R.dimen.bz_space_2))
            .testTag("DropdownContent_LineItem"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon receives its end padding through the modifier passed to it. A null icon leaves
        // the text at the start of the row.
        item.icon?.invoke(Modifier.padding(end = dimensionResource(R.dimen.bz_space_2)))
        // Selection changes only the font weight; the text colour stays primary in both states.
        Text(
            text = item.text,
            color = colorResource(R.color.bz_color_interface_label_primary),
            fontSize = textSizeResource(R.dimen.bz_font_size_2),
            fontFamily = workSansFontFamily,
            fontWeight = if (item.selected) FontWeight.SemiBold else FontWeight.Normal,
        )
    }
}
