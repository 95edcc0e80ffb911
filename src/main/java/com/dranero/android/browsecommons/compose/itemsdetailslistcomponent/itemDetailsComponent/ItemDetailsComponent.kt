/*
 * Draws one item as an elevated card, with a 72 dp image on the left, a middle column of text and
 * sub-components, and an optional quantity label on the right. Each optional piece is shown only
 * when its props field is present or its flag is set, so the same composable covers regular, free,
 * out-of-stock and suggested-price cases. The quantity text passes through truncateLabel, which
 * shortens it to the item's quantityEllipsizeLimit before display.
 */
package com.dranero.android.browsecommons.compose.itemsdetailslistcomponent.itemDetailsComponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.card.compose.GenericCard
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Border
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.CornerRadius
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Elevation
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.ParametersCompose
import com.dranero.android.browsecommons.compose.ImageComposeComponentV2
import com.dranero.android.browsecommons.compose.suggestedpricecomponent.SuggestedPriceComponent
import com.dranero.android.browsecommons.compose.volumedescriptioncomponent.VolumeDescriptionComponent
import unnamed.ComboListItemProps
import unnamed.ComponentProps
import unnamed.ImageContent
import unnamed.WorkSansTextStyles

@Composable
fun ItemDetailsComponent(
    modifier: Modifier = Modifier,
    props: ComboListItemProps,
) {
    // Depth comes from the card's own elevation, with its border turned off.
    GenericCard(
        modifier = modifier
            .testTag("item_details_component")
            .fillMaxWidth(),
        parameters = ParametersCompose(
            cornerRadius = CornerRadius.RADIUS_4,
            border = Border.NONE,
            elevation = Elevation.ELEVATION_1
        ),
        contentPadding = PaddingValues(
            all = dimensionResource(id = R.dimen.size_space_medium)
        )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // The image reads its URL, placeholder and description from imageProps and is always
            // drawn as a fixed 72 dp square.
            ImageComposeComponentV2(
                modifier = Modifier.size(72.dp),
                props = ImageContent(
                    baseUrl = props.imageProps.imageUrl,
                    placeholder = props.imageProps.placeholder,
                    contentDescription = props.imageProps.imageDescription,
                )
            )
            // Weight 1 makes the column take all the width left after the image and the quantity
            // label, which pushes the label to the row's end and keeps long titles from crowding
            // it out.
            Column(
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.size_space_medium))
                    .weight(weight = 1f)
                    .fillMaxWidth()
            ) {
                // The title is skipped entirely when its value is null.
                props.titleProps.value?.let {
                    Text(text = it, fontWeight = FontWeight.Medium, style = WorkSansTextStyles.titleMedium)
                }
                // Comparing with true means only an explicit true shows the out-of-stock label in
                // the error color.
                if (props.showOutOfStock == true) {
                    Text(
                        modifier = Modifier.testTag("out_of_stock_label"),
                        text = stringResource(id = com.dranero.android.browsecommons.R.string.outOfStockLabel),
                        style = WorkSansTextStyles.labelLarge,
                        color = colorResource(id = R.color.color_icon_error)
                    )
                }
                // Volume details are always rendered, whatever the other flags are.
                VolumeDescriptionComponent(props = props.volumeProps)
                // The free-goods label sits one basis step below the volume line and uses the
                // success color.
                if (props.isFree) {
                    Text(
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(id = R.dimen.size_space_basis)
                            )
                            .testTag("free_goods_label"),
                        text = stringResource(id = com.dranero.android.browsecommons.R.string.freeGoodsLabel),
                        fontWeight = FontWeight.Medium,
                        style = WorkSansTextStyles.labelLarge,
                        color = colorResource(id = R.color.bz_color_semantic_success_text)
                    )
                }
                // A suggested price appears only when suggestedPriceProps is non-null.
                props.suggestedPriceProps?.let {
                    SuggestedPriceComponent(
                        modifier = Modifier.padding(
                            top = dimensionResource(id = R.dimen.size_space_basis)
                        ),
                        props = it
                    )
                }
            }
            // Nothing is drawn on the right when amountProps is null or when its value is null
            // after truncation.
            props.amountProps?.let { amount ->
                truncateLabel(amount, props.quantityEllipsizeLimit).value?.let {
                    Text(
                        modifier = modifier
                            .padding(
                                horizontal = dimensionResource(
                                    id = R.dimen.size_raw_2_px
                                )
                            ),
                        text = it,
                        style = WorkSansTextStyles.labelLarge,
                        color = colorResource(id = R.color.bz_color_interface_label_secondary)
                    )
                }
            }
        }
    }
}

// Cuts the label to the given length and appends an ellipsis.
private fun truncateLabel(labelProps: ComponentProps, quantityEllipsizeLimit: Int): ComponentProps {
    val value = labelProps.value
    // For a limit of 3, "1223" has length 4 and becomes "122...", while "122" is returned
    // unchanged because only lengths strictly above the limit are cut. A null value also returns
    // the props unchanged.
    return if (value != null && value.length > quantityEllipsizeLimit) {
        // The ellipsis is added after the cut, so the shown text can be up to three characters
        // longer than the limit.
        labelProps.copy(value = value.substring(0, quantityEllipsizeLimit) + "...")
    } else {
        labelProps
    }
}
