package com.dranero.android.browsecommons.compose.pdpComponent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChip
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPicker
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStock
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockActions
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldBy
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifier
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.BadgeStatus
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.Color
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.Parameters as BadgeParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon as DsmIcon
import com.dranero.android.browsecommons.compose.ImageComposeComponent
import com.dranero.android.browsecommons.compose.crossdiscountcomponent.CrossDiscountComponent
import com.dranero.android.browsecommons.compose.crossdiscountcomponent.crossdiscountcard.CrossDiscountCardActions
import com.dranero.android.browsecommons.compose.extensions.testTagsAsResourceId
import com.dranero.android.browsecommons.compose.pricecomponent.PriceComponent
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.browsecommons.compose.productcellcomponent.toAddQuantifierActions
import com.dranero.android.browsecommons.compose.productcellcomponent.toDropdownIncrementPickerActions
import com.dranero.android.browsecommons.compose.suggestedpricecomponent.SuggestedPriceComponent
import com.dranero.android.browsecommons.compose.variantselectorcomponent.VariantSelectorActions
import com.dranero.android.browsecommons.compose.variantselectorcomponent.VariantSelectorComponent
import com.dranero.android.browsecommons.compose.volumedescriptioncomponent.VolumeDescriptionComponent

import unnamed.ProductCellStyle
import unnamed.ProductTextStyles
import unnamed.SectionTextStyles
import unnamed.asString

/**
 * Renders the product detail sections top to bottom in a fixed order. Each optional section,
 * together with its spacing, is skipped when its prop is null, so absent data leaves no empty gap.
 */
@Composable
public fun <T> PdpComponent(
    modifier: Modifier = Modifier,
    props: ProductCellProps<T>,
    actions: ProductCellActions<T> = ProductCellActions(),
    style: ProductCellStyle = ProductCellStyle()
) {
    Column(modifier = modifier.testTagsAsResourceId()) {
        props.title?.text?.let { title ->
            Text(
                text = title,
                modifier = Modifier.testTag("title_component"),
                fontWeight = FontWeight.Medium,
                style = ProductTextStyles.titleStyle
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_1)))
        }

        props.volumeDescription?.let { volumeDescription ->
            VolumeDescriptionComponent(props = volumeDescription)
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_1)))
        }

        props.variantSelector?.let { variantSelector ->
            Text(
                text = stringResource(com.dranero.android.browsecommons.R.string.variantSelectorHeader),
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.bz_space_2))
                    .testTag("variant_selector_header"),
                style = SectionTextStyles.headerStyle
            )
            VariantSelectorComponent(
                modifier = Modifier.padding(
                    end = dimensionResource(R.dimen.bz_space_2),
                    bottom = dimensionResource(R.dimen.bz_space_2)
                ),
                props = variantSelector,
                actions = VariantSelectorActions { variantProps ->
                    actions.onVariantSelected(variantProps, props)
                }
            )
        }

        // The spacer comes before the price so that it disappears together with the price when
        // there is none.
        props.price?.let { price ->
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_1)))
            PriceComponent(Modifier.testTag("price_component"), price)
        }

        props.suggestedPrice?.let { suggestedPrice ->
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_2)))
            SuggestedPriceComponent(props = suggestedPrice)
        }

        if (props.showDealsError) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_2)))
            Alert(
                Modifier.testTag("deals_error_msg_component"),
                Parameters(
                    AlertType.INFO,
                    AlertTime.Custom(0L),
                    stringResource(com.dranero.android.browsecommons.R.string.dealsErrorMessage),
                    false
                )
            )
        }

        val image = props.image
        // The image row is always drawn, even if props.image is null, so this spacing is always
        // present.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_4)))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // A fixed 240.dp height with aspect ratio 1 gives a centered 240 by 240 dp square.
            ImageComposeComponent(
                Modifier
                    .testTag("image_component")
                    .height(240.dp)
                    .aspectRatio(1f),
                image
            )
        }

        // Without a share row the gap below the image is the larger one
        props.share?.let { share ->
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_2)))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                Icon(
                    Icons.Filled.Share,
                    null,
                    Modifier.clickable { actions.onShareClick(share) }
                )
            }
            // The let block ends with this Spacer, which returns Unit, so the elvis branch below
            // runs only when share is null. Either way the gap below the image adds up to
            // bz_space_4 when there is no share row.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_2)))
        } ?: Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_4)))

        props.advancedDateChip?.let { advancedDateChip ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                AdvancedDateChip(props = advancedDateChip)
                // The tint is read directly from resources with no theme, so it does not follow a
                // themed color override.
                DsmIcon(
                    null,
                    Name.INFO,
                    Modifier.clickable(onClick = actions.onDeliveryDateInfoClick),
                    LocalContext.current.resources
                        .getColor(R.color.bz_color_interface_label_secondary, null)
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_2)))
        }

        props.outOfStock?.let { outOfStock ->
            val outOfStockAction = actions.onOutOfStockClick?.let { { it(props) } }
            OutOfStock(
                props = outOfStock,
                actions = OutOfStockActions(outOfStockAction)
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_2)))
        }

        props.palletInfo?.let { palletInfo ->
            val palletInfoLabelText = palletInfo.asString()
            // AndroidView runs its factory only once per slot and has no update block here, so
            // keying on the label text makes a changed pallet label recreate the badge instead of
            // leaving the old text on screen.
            key(palletInfoLabelText) {
                AndroidView(factory = { context ->
                    BadgeStatus(context, BadgeParameters(Color.GREY, palletInfoLabelText))
                })
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_2)))
        }

        // props.quantity is read again and cast inside each branch because the type check does not
        // smart-cast it. Any other quantity type, or null, renders no quantity control.
        when (props.quantity) {
            is QuantityProps.AddQuantifierQuantity -> AddQuantifier(
                Modifier.testTag("product_cell_add_quantifier").testTagsAsResourceId(),
                (props.quantity as QuantityProps.AddQuantifierQuantity).props,
                actions.toAddQuantifierActions(props),
                style.addQuantifierStyle
            )
            is QuantityProps.DropdownQuantity -> DropdownIncrementPicker(
                Modifier.testTag("product_cell_dropdown_increment_picker").testTagsAsResourceId(),
                (props.quantity as QuantityProps.DropdownQuantity).props,
                style.dropdownIncrementPickerStyle,
                actions.toDropdownIncrementPickerActions(),
                null
            )
            else -> {}
        }

        // Top padding of size_raw_16_px and bottom padding of size_raw_8_px separate the divider
        // from the quantity control above and from SoldBy below.
        props.soldBy?.let { soldBy ->
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(
                        top = dimensionResource(R.dimen.size_raw_16_px),
                        bottom = dimensionResource(R.dimen.size_raw_8_px)
                    )
            )
            SoldBy(Modifier.testTag("product_cell_sold_by"), soldBy)
        }

        props.crossDiscount?.let { crossDiscount ->
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_2)))
            CrossDiscountComponent(
                Modifier.testTag("product_cell_cross_discount").testTagsAsResourceId(),
                crossDiscount,
                CrossDiscountCardActions { actions.onCrossDiscountClick(props) }
            )
        }

        // The wrapper and its leading bz_space_4 appear only if at least one caption exists.
        // spacedBy adds bz_space_2 only between the two captions, so a single caption gets no
        // extra gap.
        if (props.promotionDescription != null || props.discountCues != null) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_4)))
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.bz_space_2))
            ) {
                props.promotionDescription?.let { promotionDescription ->
                    Text(
                        text = promotionDescription.asString(),
                        modifier = Modifier.testTag("promotion_description"),
                        color = colorResource(com.dranero.android.browsecommons.R.color.promotionDescription),
                        style = ProductTextStyles.captionStyle
                    )
                }
                props.discountCues?.let { discountCues ->
                    Text(
                        text = discountCues.asString(),
                        modifier = Modifier.testTag("discount_cues"),
                        color = colorResource(com.dranero.android.browsecommons.R.color.discountCues),
                        style = ProductTextStyles.captionStyle
                    )
                }
            }
        }
    }
}
