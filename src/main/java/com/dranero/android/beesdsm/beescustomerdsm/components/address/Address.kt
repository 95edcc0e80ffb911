/*
 * Draws an elevated, rounded card with an address of up to three lines and a tappable edit control
 * made of an icon and a label. Everything comes from AddressParameters: isVisible decides whether
 * anything is emitted, text and textEditButton supply the strings, and the optional addressId is
 * turned into test tags for the text, the button and the icon. A tap anywhere on the
 * icon-and-label group calls onAddressEditClicked. Spacing, radius, elevation, colours and font
 * sizes come from dimension and colour resources. The inline paddings are fixed dp values. The
 * preview renders one visible card on a neutral background.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.address

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.beescustomerdsm.components.attrs.AddressParameters
import com.dranero.android.beesdsm.components.hexadsm.buildButtonId
import com.dranero.android.beesdsm.components.hexadsm.buildIconId
import com.dranero.android.beesdsm.components.hexadsm.buildTextId
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.DSMIcon
import com.dranero.android.beesdsm.theme.workSanNormal
import com.dranero.android.beesdsm.theme.workSansFontFamily

@Composable
fun Address(
    modifier: Modifier = Modifier,
    parameters: AddressParameters,
    onAddressEditClicked: () -> Unit
) {
    // Resources are resolved before the visibility check, so they are read on every recomposition
    // even when nothing is drawn.
    val elevation = dimensionResource(id = R.dimen.bz_elevation_2)
    val horizontalPadding = dimensionResource(id = R.dimen.bz_space_2)
    val verticalPadding = dimensionResource(id = R.dimen.bz_space_4)
    // Used by the edit button label only
    val overflow = TextOverflow.Clip
    // Int.MAX_VALUE means the edit label is never cut by a line count, unlike the address text,
    // which stops at 3 lines with an ellipsis.
    val maxLines = Int.MAX_VALUE

    // When isVisible is false nothing is emitted at all, so the card takes no space and the
    // caller's modifier is never applied.
    if (parameters.isVisible) {
        // The padding sits in the caller's modifier ahead of the shape and elevation, so it works
        // as outer spacing around the card rather than inner padding.
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    horizontal = horizontalPadding,
                    vertical = verticalPadding
                ),
            shape = RoundedCornerShape(size = dimensionResource(id = R.dimen.bz_radius_2)),
            elevation = elevation
        ) {
            // Top alignment keeps the first address line at the top of the row. The edit group
            // overrides this for itself further down.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = colorResource(id = R.color.bz_color_neutral_0)
                    ),
                verticalAlignment = Alignment.Top
            ) {
                // This is the only weighted child, so the weight value itself does not matter. The
                // text gets whatever width is left after the edit group is measured, and fill=true
                // makes it take all of it. For example, a 360dp row with a 90dp edit group leaves
                // 270dp, which includes the 16dp start padding.
                Text(
                    text = parameters.text,
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 0.dp,
                            bottom = 16.dp
                        )
                        .weight(100f, true)
                        .semantics {
                            // The description is the same fixed label whatever the address is.
                            contentDescription = "address text"
                        }
                        .testTag(parameters.addressId?.buildTextId() ?: ""),
                    color = colorResource(id = R.color.bz_color_interface_label_primary),
                    fontSize = textSizeResource(R.dimen.bz_font_size_2),
                    fontWeight = workSanNormal.weight,
                    fontFamily = workSansFontFamily,
                    textAlign = TextAlign.Left,
                    lineHeight = textSizeResource(R.dimen.bz_font_line_height_5),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )

                // clickable wraps both the icon and the label, so a tap on either one fires the
                // callback. Centering this group vertically keeps it level with the middle of a
                // text block of up to three lines. When addressId is null, this tag and the other
                // two fall back to an empty string.
                Row(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterVertically)
                        .clickable { onAddressEditClicked() }
                        .testTag(parameters.addressId?.buildButtonId() ?: ""),
                    verticalAlignment = Alignment.Top
                ) {

                    // The icon colour is passed as a resource id and not as a resolved Color, so
                    // DSMIcon resolves it itself.
                    DSMIcon(
                        modifier = Modifier
                            .padding(
                                start = 4.dp,
                                top = 2.dp,
                                end = 0.dp,
                                bottom = 2.dp
                            )
                            .semantics {
                                contentDescription = "edit icon"
                            }
                            .testTag(parameters.addressId?.buildIconId() ?: ""),
                        parameters = IconParameters(
                            size = Size.MEDIUM,
                            name = Name.EDIT_2,
                            color = R.color.bz_color_semantic_info_text
                        )
                    )

                    // The label has no test tag of its own. Tests reach it through the button tag
                    // on the enclosing row.
                    Text(
                        text = parameters.textEditButton,
                        modifier = Modifier
                            .padding(
                                start = 10.dp,
                                top = 0.dp,
                                end = 14.dp,
                                bottom = 0.dp
                            )
                            .semantics {
                                contentDescription = "edit text"
                            },
                        color = colorResource(id = R.color.bz_color_interface_label_primary),
                        fontSize = textSizeResource(R.dimen.bz_font_size_2),
                        fontWeight = workSanNormal.weight,
                        fontFamily = workSansFontFamily,
                        textAlign = TextAlign.Left,
                        lineHeight = textSizeResource(R.dimen.bz_font_line_height_5),
                        overflow = overflow,
                        maxLines = maxLines
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun AddressPreview() {
    Column(
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.bz_color_neutral_100)
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // addressId is left out here, so every test tag in the preview takes the empty fallback.
        Address(
            parameters = AddressParameters(
                text = "100 Example Street, Sample District, Example City",
                textEditButton ="Edit",
                isVisible = true
            ),
            onAddressEditClicked = { }
        )
    }


}
