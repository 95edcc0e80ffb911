/*
 * Renders one list row: an optional leading icon or image, a single-line label that fills the
 * remaining width, and an optional trailing icon button, with a divider underneath. ListItem reads
 * everything from a ComposeParameters and passes it to the private helpers Leading and Trailing.
 * Leading places its icon or image inside LeadingBox so both kinds get the same square slot and
 * spacing. Both click callbacks receive parameters.text, so callers tell rows apart by their
 * label. Each drawn part carries one of the test-tag constants so UI tests can locate it.
 */
package com.dranero.android.beesdsm.components.hexadsm.listitem.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters as IconButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size as IconButtonSize
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import com.dranero.android.beesdsm.components.hexadsm.image.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters
import com.dranero.android.beesdsm.components.hexadsm.image.SQUARE
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.listitem.ComposeParameters
import com.dranero.android.beesdsm.components.hexadsm.listitem.LeadingVariant
import com.dranero.android.beesdsm.extensions.compose.clickableNoRipple
import com.dranero.android.beesdsm.theme.workSansFontFamily

/**
 * Tag strings for testTag, matched by UI tests to find the row and each of its parts; changing a
 * value breaks any test that looks it up by the old string.
 */
internal const val LIST_ITEM_TEST_TAG = "List Item"
internal const val LIST_ITEM_TEXT_TEST_TAG = "Text"
internal const val LIST_ITEM_LEADING_ICON_TEST_TAG = "Leading Icon"
internal const val LIST_ITEM_LEADING_IMAGE_TEST_TAG = "Leading Image"
internal const val LIST_ITEM_TRAILING_ICON_TEST_TAG = "Trailing Icon"
internal const val LIST_ITEM_DIVIDER_TEST_TAG = "Divider"

/**
 * The List Item's composable implementation.
 *
 * @param parameters has all customizable fields.
 * @param onTextClicked is invoked when the [Text] is clicked.
 * @param onTrailingClicked is invoked when the [IconButton] is clicked.
 */
@Composable
fun ListItem(
    parameters: ComposeParameters,
    onTextClicked: (String) -> Unit,
    onTrailingClicked: ((String) -> Unit)? = null
) {

    // The Column stacks the content row above the divider, so the divider spans the full width
    // under the leading, text and trailing parts.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(LIST_ITEM_TEST_TAG)
    ) {

        // The row has a fixed height of bz_space_12 and horizontal padding of bz_space_4; vertical
        // centering lines up the leading slot, the label and the trailing button on one axis.
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.bz_space_12))
            .padding(
                horizontal = dimensionResource(id = R.dimen.bz_space_4)
            ),
            verticalAlignment = Alignment.CenterVertically) {

            // Draws nothing when parameters.leadingVariant is null, so the label then starts right
            // at the row's padding.
            Leading(parameters)

            // weight(1f) gives the label all width left after the leading and trailing parts are
            // measured, which pushes the trailing button to the end. With maxLines 1 and Ellipsis,
            // long labels are cut with "…" instead of growing the fixed-height row. The click has
            // no ripple and passes the label itself to onTextClicked.
            Text(
                text = parameters.text,
                color = colorResource(id = R.color.bz_color_interface_label_secondary),
                fontSize = textSizeResource(R.dimen.bz_font_size_3),
                fontFamily = workSansFontFamily,
                fontWeight = FontWeight(
                    integerResource(id = R.integer.bz_font_weight_normal)
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .weight(weight = 1f)
                    .clickableNoRipple { onTextClicked(parameters.text) }
                    .testTag(LIST_ITEM_TEXT_TEST_TAG))

            // Placed after the weighted label, so when it is present it sits at the row's end.
            Trailing(parameters = parameters, onTrailingClicked = onTrailingClicked)
        }

        Divider(
            modifier = Modifier.testTag(LIST_ITEM_DIVIDER_TEST_TAG),
            color = colorResource(id = R.color.bz_color_interface_surface_secondary)
        )
    }
}

/**
 * Chooses what to show from the leading variant: a LARGE icon, or an image fitted into a square
 * aspect ratio. A null variant, or any variant not matched by the two branches, renders nothing.
 */
@Composable
private fun Leading(
    parameters: ComposeParameters
) {
    parameters.leadingVariant?.let { leadingVariant ->
        when (leadingVariant) {
            is LeadingVariant.LeadingIcon -> {
                LeadingBox(LIST_ITEM_LEADING_ICON_TEST_TAG) {
                    Icon(size = Size.LARGE, name = leadingVariant.icon)
                }
            }
            is LeadingVariant.LeadingImage -> {
                LeadingBox(LIST_ITEM_LEADING_IMAGE_TEST_TAG) {
                    DSMImage(parameters = Parameters(leadingVariant.image, aspectRatio = SQUARE, fill = Fill.FIT))
                }
            }
            else -> {}
        }
    }
}

/**
 * Wraps leading content in a square of bz_space_8, with its content centered. The bz_space_2 end
 * padding comes before size in the modifier chain, so it adds a gap outside the square rather than
 * shrinking it.
 */
@Composable
private fun LeadingBox(testTag: String, content: @Composable BoxScope.() -> Unit) {
    Box(modifier = Modifier
        .padding(
            start = 0.dp,
            top = 0.dp,
            end = dimensionResource(id = R.dimen.bz_space_2),
            bottom = 0.dp
        )
        .then(
            Modifier.size(dimensionResource(id = R.dimen.bz_space_8))
        )
        .testTag(testTag),
        contentAlignment = Alignment.Center) {

        content()
    }
}

/**
 * Draws the trailing button only when trailingIcon is non-null. It is a SMALL, FLAT,
 * INHERIT-variant button around a TINY icon, with bz_space_2 of start padding to keep it apart
 * from the label.
 */
@Composable
private fun Trailing(parameters: ComposeParameters, onTrailingClicked: ((String) -> Unit)?) {
    parameters.trailingIcon?.let { icon ->
        IconButton(
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.bz_space_2))
                .testTag(LIST_ITEM_TRAILING_ICON_TEST_TAG),
            parameters = IconButtonParameters(
                variant = Variant.INHERIT,
                size = IconButtonSize.SMALL,
                elevation = Elevation.FLAT,
                icon = IconParameters(
                    name = icon,
                    size = Size.TINY
                )
            )) {
            // If onTrailingClicked is null, the button is still shown, but tapping it does
            // nothing.
            onTrailingClicked?.invoke(parameters.text)
        }
    }
}

/**
 * Shows a sample row on a full-size white surface, with a leading icon, a trailing icon and empty
 * callbacks, so both optional slots appear together.
 */
@Composable
private fun ListItemPreview() {
    Surface(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)) {
        ListItem(
            parameters = ComposeParameters(
                text = "Sample item",
                leadingVariant = LeadingVariant.LeadingIcon(icon = Name.LIST),
                trailingIcon = Name.ALERT_OCTAGON_ICON
            ),
            onTextClicked = { },
            onTrailingClicked = { }
        )
    }
}
