/*
 * Draws a tappable list row with a one-line label, an optional counter badge and a chevron button,
 * and an optional divider underneath. ListItemBadge reads everything from ListItemBadgeParameters
 * and reports taps through onRowClicked, passing the item's text as its id. The preview renders
 * one row for each entry from ListItemCaptionPreviewProvider. The public tag constants let UI
 * tests find the row, the label, the chevron and the divider.
 */
package com.dranero.android.beesdsm.components.hexadsm.listitem.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.badge.badgecounter.Parameters
import com.dranero.android.beesdsm.components.hexadsm.badge.badgecounter.Size
import com.dranero.android.beesdsm.components.hexadsm.badge.badgecounter.compose.BadgeCounter
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters as IconButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size as IconButtonSize
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import com.dranero.android.beesdsm.components.hexadsm.listitem.ListItemBadgeParameters
import com.dranero.android.beesdsm.extensions.compose.clickableNoRipple
import com.dranero.android.beesdsm.theme.workSansFontFamily

/**
 * This tag goes on the inner Row, not the outer Column, so it covers the clickable area but not
 * the divider.
 */
public const val LIST_ITEM_BADGE_TEST_TAG: String = "ListItemBadge"

public const val LIST_ITEM_BADGE_TEXT_TEST_TAG: String = "Text"

public const val ICON_TEST_TAG: String = "Icon"

public const val DIVIDER_TEST_TAG: String = "Divider"

@Suppress("LongMethod")
@Composable
public fun ListItemBadge(
    parameters: ListItemBadgeParameters,
    onRowClicked: (itemId: String) -> Unit
) {
    // The neutral background sits on the Column, so it spans both the row and the divider below
    // it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.bz_color_neutral_0))
    ) {
        // The fixed height from bz_space_12 gives every row the same height, and the one-line
        // label cannot make the row taller.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.bz_space_12))
                .padding(horizontal = dimensionResource(id = R.dimen.bz_space_4))
                .clickableNoRipple { onRowClicked(parameters.text) }
                .testTag(LIST_ITEM_BADGE_TEST_TAG),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label whatever width is left after the badge and chevron, so
            // those stay at the right edge and a long label is cut off with an ellipsis.
            Text(
                text = parameters.text,
                color = colorResource(id = R.color.bz_color_interface_label_primary),
                fontSize = textSizeResource(R.dimen.bz_font_size_3),
                fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_normal)),
                fontFamily = workSansFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .weight(1f)
                    .testTag(LIST_ITEM_BADGE_TEXT_TEST_TAG),
            )
            // Only a count of exactly zero hides the badge; a negative count such as -1 still
            // shows it.
            if (parameters.badgeCounter != 0) {
                BadgeCounter(parameters = Parameters(parameters.badgeCounter, Size.LARGE, 100000))
            }
            // The chevron has its own onClick that repeats the row's callback, so tapping the
            // button reports the same id as tapping the row.
            IconButton(
                parameters = IconButtonParameters(
                    variant = Variant.INHERIT,
                    size = IconButtonSize.LARGE,
                    elevation = Elevation.FLAT,
                    icon = IconParameters(
                        size = IconSize.TINY,
                        name = Name.CHEVRON_RIGHT,
                    )
                ),
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.bz_space_1))
                    .testTag(ICON_TEST_TAG),
                onClick = {
                    onRowClicked.invoke(parameters.text)
                }
            )
        }
        // Setting shouldDisplayDivider to false drops the separator, for example on the last row
        // of a list.
        if (parameters.shouldDisplayDivider) {
            Divider(
                modifier = Modifier.testTag(DIVIDER_TEST_TAG),
                color = colorResource(id = R.color.bz_color_interface_surface_secondary),
            )
        }
    }
}

@Preview(showBackground = true)
@Suppress("UndocumentedPublicFunction")
@Composable
public fun ListItemBadgePreview() {
    // fillMaxHeight on the Surface gives the preview a full-height white backdrop behind the rows.
    Surface(
        modifier = Modifier
            .fillMaxHeight()
            .background(color = Color.White)
    ) {
        // Each provider entry is copied field by field into ListItemBadgeParameters, so only text,
        // badgeCounter and shouldDisplayDivider carry over, and clicks do nothing in the preview.
        ListItemCaptionPreviewProvider().myParametersList.forEach { parameters ->
            ListItemBadge(
                parameters = ListItemBadgeParameters(
                    text = parameters.text,
                    badgeCounter = parameters.badgeCounter,
                    shouldDisplayDivider = parameters.shouldDisplayDivider
                ),
                onRowClicked = {},
            )
        }
    }
}
