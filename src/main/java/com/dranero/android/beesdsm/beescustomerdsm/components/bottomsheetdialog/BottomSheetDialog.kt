/*
 * Renders a vertical list of tappable rows from BottomSheetParams, each row showing a description,
 * a flexible gap and a trailing icon button. BottomSheetDialog walks the list in order and hands
 * each row its index. DocumentSourceItem combines that index with the item's bottomSheetId to
 * build test tags for the row, its label and its icon. A tap on a row reports that item's id back
 * through onItemClicked. The preview renders two sample rows.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.bottomsheetdialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.buildIconIdWithPosition
import com.dranero.android.beesdsm.components.hexadsm.buildLineId
import com.dranero.android.beesdsm.components.hexadsm.buildTextIdWithPosition
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import com.dranero.android.beesdsm.theme.workSanSemiBold
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize

@Composable
fun BottomSheetDialog(
    itemList: List<BottomSheetParams>,
    onItemClicked: (itemId: String) -> Unit
) {
    Column {
        // The index named id is only the row's position; the value reported on click is item.id,
        // so the second item gets position 1 but still reports its own id.
        itemList.forEachIndexed { id, item ->
            DocumentSourceItem(
                position = id,
                itemParams = item,
                onItemClicked = { onItemClicked(item.id) }
            )
        }
    }
}

/**
 * The caller has already bound the item's id into onItemClicked, so position here serves only the
 * test-tag builders.
 */
@Composable
fun DocumentSourceItem(
    position: Int,
    itemParams: BottomSheetParams,
    onItemClicked: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClicked() }
            .testTag(itemParams.bottomSheetId?.buildLineId(position) ?: "")
    ) {
        Text(
            modifier = Modifier
                .testTag(itemParams.bottomSheetId?.buildTextIdWithPosition(position) ?: ""),
            text = itemParams.description,
            color = colorResource(R.color.bz_color_interface_label_primary),
            fontSize = textSizeResource(R.dimen.bz_font_size_2),
            fontWeight = FontWeight(integerResource(R.integer.bz_font_weight_semibold)),
            fontFamily = FontFamily(workSanSemiBold),
            textAlign = TextAlign.Start,
            lineHeight = textSizeResource(R.dimen.bz_font_line_height_5),
        )

        // Weight 1f makes the spacer take all width left in the row, which pushes the icon button
        // to the row's end edge.
        Spacer(
            modifier = Modifier.weight(1f)
        )

        // The button's own onClick is a no-op; selection is reported only through the row's
        // clickable modifier.
        IconButton(
            modifier = Modifier.testTag(itemParams.bottomSheetId?.buildIconIdWithPosition(position) ?: ""),
            parameters = Parameters(
                variant = Variant.INHERIT,
                size = Size.MEDIUM,
                elevation = Elevation.FLAT,
                icon = IconParameters(
                    size = IconSize.LARGE,
                    name = itemParams.icon
                ),
            ),
            onClick = {}
        )

    }
}

/**
 * Both sample rows use the CAMERA icon and leave bottomSheetId at its default, so their tags are
 * built from BOTTOM_SHEET.
 */
@Preview
@Composable
fun DefaultPreview() {
    BottomSheetDialog(
        itemList = listOf(
            BottomSheetParams(
                description = "Gallery",
                icon = Name.CAMERA,
                id = ""
            ),
            BottomSheetParams(
                description = "Camera",
                icon = Name.CAMERA,
                id = ""
            )
        ),
        onItemClicked = {}
    )
}
