/*
 * Lays out a product detail view as one vertical column built from ProductCellProps, drawing each
 * optional section only when its prop is non-null and always drawing the centered product image.
 * Sections keep a fixed order: title, volume, variant selector, price, suggested price, deals
 * alert, image, share row, date chip, out-of-stock label, pallet badge, quantity control, seller,
 * cross discount and promotion texts. Spacers sized from design-system dimensions separate the
 * sections, so the total spacing depends on which props are present. User interactions go to
 * ProductCellActions, most of them with the full props attached so the caller knows which product
 * raised them. The quantity control is chosen by the runtime type of quantityProps; the add and
 * tap quantifiers attach props to every callback, while the dropdown's callbacks are passed
 * through unchanged.
 */
package com.dranero.android.browsecommons.compose.pdpComponent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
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
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPickerActions
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStock
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockActions
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldBy
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.AddQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifier
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.BadgeStatus
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.Color
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.Parameters as BadgeParameters
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.compose.TapQuantifier
import com.dranero.android.browsecommons.compose.ImageComposeComponentV2
import com.dranero.android.browsecommons.compose.crossdiscountcomponent.CrossDiscountComponent
import com.dranero.android.browsecommons.compose.crossdiscountcomponent.crossdiscountcard.CrossDiscountCardActions
import com.dranero.android.browsecommons.compose.extensions.idForTests as testTagsAsResourceId
import com.dranero.android.browsecommons.compose.variantselectorcomponent.VariantSelectorActions
import com.dranero.android.browsecommons.compose.variantselectorcomponent.VariantSelectorComponent
import com.dranero.android.browsecommons.compose.productcellcomponent.CellPrice
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.browsecommons.compose.suggestedpricecomponent.SuggestedPriceComponent
import com.dranero.android.browsecommons.compose.volumedescriptioncomponent.VolumeDescriptionComponent

import unnamed.ImageContent
import unnamed.ProductCellStyle
import unnamed.WorkSansTextStyles

/**
 * T is never read here; it only travels inside props and comes back to the caller through the
 * ProductCellActions callbacks. When the caller passes no actions or style, ProductCellActions()
 * and ProductCellStyle() are used.
 */
@Composable
public fun <T> PdpComponent(
    modifier: Modifier = Modifier,
    props: ProductCellProps<T>,
    actions: ProductCellActions<T> = ProductCellActions(),
    style: ProductCellStyle = ProductCellStyle()
) {
    // The caller's modifier is applied only to this outer column, with the pdp_component tag
    // appended to it; each inner section builds its own modifier starting from a bare Modifier.
    Column(modifier = modifier.testTag("pdp_component")) {
        // The title and volume blocks place their spacer after the content, so an absent title
        // leaves no gap at the top of the column.
        props.title?.let { title ->
            Text(
                text = title.asString(),
                modifier = Modifier.testTag("title_component"),
                fontWeight = FontWeight.Medium,
                style = WorkSansTextStyles.titleLarge
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_1)))
        }

        props.volumeInfo?.let { volumeDescription ->
            VolumeDescriptionComponent(props = volumeDescription)
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_1)))
        }

        // The header text and the selector are shown or hidden together. The selector's click is
        // wrapped so that onVariantClicked receives both the clicked variant and the whole props.
        props.variantSelectorProps?.let { variantSelector ->
            Text(
                text = stringResource(com.dranero.android.browsecommons.R.string.variantSelectorHeader),
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.bz_space_2))
                    .testTag("variant_selector_header"),
                style = WorkSansTextStyles.titleSmall
            )
            VariantSelectorComponent(
                modifier = Modifier.padding(
                    end = dimensionResource(R.dimen.bz_space_2),
                    bottom = dimensionResource(R.dimen.bz_space_2)
                ),
                props = variantSelector,
                actions = VariantSelectorActions { variantProps ->
                    actions.onVariantClicked(variantProps, props)
                }
            )
        }

        // Price and suggested price place their spacer before the content, unlike the blocks
        // above, so the gap falls between them and whatever was drawn earlier.
        props.priceInfo?.let { price ->
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_1)))
            CellPrice(price)
        }

        props.suggestedPriceProps?.let { suggestedPrice ->
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_2)))
            SuggestedPriceComponent(props = suggestedPrice)
        }

        // This section is driven by a boolean flag, not a nullable prop, and its message text
        // comes from string resources rather than from props.
        if (props.dealsErrorMessageVisibility) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_2)))
            // Parameters is passed positionally. The INFO type, the Custom(0L) time and the
            // trailing false are fixed here, so props cannot change them.
            Alert(
                Parameters(
                    AlertType.INFO,
                    AlertTime.Custom(0L),
                    stringResource(com.dranero.android.browsecommons.R.string.dealsErrorMessage),
                    false
                ),
                Modifier.testTag("deals_error_msg_component")
            )
        }

        // image is read without a null check, so its declared type in ProductCellProps must be
        // non-null. This is why the image row cannot be skipped the way the other sections are.
        val image = props.image
        // The image row is always drawn, so this spacing is always present.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_4)))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // A fixed 240.dp height combined with aspectRatio(1f) gives a 240 by 240 dp square.
            // The surrounding full-width row centers it horizontally.
            ImageComposeComponentV2(
                modifier = Modifier
                    .testTag("image_component")
                    .height(240.dp)
                    .aspectRatio(1f),
                props = ImageContent(
                    baseUrl = image.imageUrl,
                    placeholder = image.placeholder,
                    contentDescription = image.imageDescription,
                ),
            )
        }

        // Without a share row the gap below the image is the larger one
        props.shareProductProps?.let { share ->
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_2)))
            // The share icon is pushed to the right edge by Arrangement.End inside a full-width
            // row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // The icon has a null content description. Its click hands only the share props to
                // onShareProductButtonClicked, not the whole product props.
                Icon(
                    Icons.Filled.Share,
                    null,
                    Modifier.clickable { actions.onShareProductButtonClicked(share) }
                )
            }
            // Either way the gap below the image adds up to bz_space_4.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_2)))
        } ?: Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_4)))

        props.advancedDateChipProps?.let { advancedDateChip ->
            AdvancedDateChip(props = advancedDateChip)
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_2)))
        }

        props.outOfStockLabel?.let { outOfStock ->
            val outOfStockAction = actions.showSimilarProducts?.let { { it(props) } }
            OutOfStock(
                props = outOfStock,
                actions = OutOfStockActions(outOfStockAction)
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_2)))
        }

        // palletInfo is resolved to text once, so the same string serves both as the key and as
        // the badge label.
        props.palletInfo?.let { palletInfo ->
            val palletInfoLabelText = palletInfo.asString()
            // AndroidView runs its factory only when the view is first created, so without this
            // key a changed label would leave the old BadgeStatus on screen. Keying by the text
            // discards and rebuilds the view whenever the text changes.
            key(palletInfoLabelText) {
                AndroidView(factory = { context ->
                    BadgeStatus(context, BadgeParameters(Color.GREY, palletInfoLabelText))
                })
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_2)))
        }

        // Any other quantity type, or null, renders no quantity control.
        when (val quantity = props.quantityProps) {
            is QuantityProps.AddQuantifier -> AddQuantifier(
                modifier = Modifier.testTag("product_cell_add_quantifier"),
                props = quantity.addQuantifier,
                actions = AddQuantifierActions(
                    onValueUp = { actions.onValueUp(it, props) },
                    onValueDown = { actions.onValueDown(it, props) },
                    onValueTyped = { actions.onValueTyped(it, props) },
                    onValueChanged = { actions.onValueChanged(it, props) },
                    onButtonClicked = { actions.onButtonClicked(it, props) },
                ),
                style = style.addQuantifierStyle
            )
            is QuantityProps.TapQuantifier -> TapQuantifier(
                modifier = Modifier.testTag("product_cell_tap_quantifier"),
                props = quantity.tapQuantifier,
                actions = TapQuantifierActions(
                    onValueUp = { actions.onValueUp(it, props) },
                    onValueDown = { actions.onValueDown(it, props) },
                    onValueTyped = { actions.onValueTyped(it, props) },
                    onValueChanged = { actions.onValueChanged(it, props) },
                ),
                style = style.addQuantifierStyle.tapQuantifierStyle
            )
            is QuantityProps.Dropdown -> DropdownIncrementPicker(
                modifier = Modifier.testTag("product_cell_dropdown_increment_picker"),
                props = quantity.dropdownProps,
                actions = DropdownIncrementPickerActions(
                    onDropdownItemClicked = actions.onDropdownItemClicked,
                    onAddButtonClicked = actions.onDropdownAddButtonClicked,
                )
            )
            // A null quantityProps draws nothing and adds no spacer, so the next section sits
            // directly under the previous section's trailing gap.
            null -> Unit
        }

        // The divider above the seller block takes its padding from size_raw dimensions instead of
        // the bz_space scale used elsewhere in the column.
        props.soldByProps?.let { soldBy ->
            Divider(
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.size_raw_16_px),
                    bottom = dimensionResource(R.dimen.size_raw_8_px)
                )
            )
            SoldBy(Modifier.testTag("product_cell_sold_by"), soldBy)
        }

        props.crossDiscountProps?.let { crossDiscount ->
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_2)))
            // The card action reports only the whole props to onCrossDiscountClicked and does not
            // identify which part of the cross discount was tapped.
            CrossDiscountComponent(
                Modifier.testTag("product_cell_cross_discount").testTagsAsResourceId(),
                crossDiscount,
                CrossDiscountCardActions { actions.onCrossDiscountClicked(props) }
            )
        }

        // The spacer and inner column are drawn if either text exists, so a single bz_space_4 gap
        // comes before the pair. spacedBy adds bz_space_2 only between the two texts, so when just
        // one of them is present no extra space is added.
        if (props.promotionTitle != null || props.discountCues != null) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bz_space_4)))
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.bz_space_2))
            ) {
                // The promotion title uses the discount color, while the discount cues below use
                // the secondary text color. Both share the labelLarge style.
                props.promotionTitle?.let { promotionDescription ->
                    Text(
                        text = promotionDescription.asString(),
                        modifier = Modifier.testTag("promotion_description"),
                        color = colorResource(com.dranero.android.browsecommons.R.color.product_cell_discount),
                        style = WorkSansTextStyles.labelLarge
                    )
                }
                props.discountCues?.let { discountCues ->
                    Text(
                        text = discountCues.asString(),
                        modifier = Modifier.testTag("discount_cues"),
                        color = colorResource(com.dranero.android.browsecommons.R.color.product_cell_secondary_text),
                        style = WorkSansTextStyles.labelLarge
                    )
                }
            }
        }
    }
}
