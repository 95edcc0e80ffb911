/*
 * Composes one product cell from ProductCellProps. It is a column holding an optional top link,
 * then a row of the image and a weighted text column, then the variant selector, the out-of-stock
 * block and a quantity control chosen by the QuantityProps subtype. Apart from share and the
 * dropdown, each callback receives the whole props, so the caller can tell which product was acted
 * on. CellText and CellLink give the repeated label and link styles. CellDropdown keeps its own
 * menu state, and CellPrice turns each Price subtype into regular, paid and per-unit texts.
 */
package com.dranero.android.browsecommons.compose.productcellcomponent

import androidx.compose.foundation.layout.aspectRatio
import unnamed.ProductCellLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChip
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPickerProps
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStock
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockActions
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldBy
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.AddQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifier
import com.dranero.android.beesdsm.components.hexadsm.optionselect.OptionItem
import com.dranero.android.beesdsm.components.hexadsm.optionselect.OptionSelectParameters
import com.dranero.android.beesdsm.components.hexadsm.optionselect.compose.OptionSelect
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.compose.TapQuantifier
import com.dranero.android.browsecommons.R
import com.dranero.android.browsecommons.compose.ImageComposeComponentV2
import com.dranero.android.browsecommons.compose.crossdiscountcomponent.CrossDiscountComponent
import com.dranero.android.browsecommons.compose.crossdiscountcomponent.crossdiscountcard.CrossDiscountCardActions
import com.dranero.android.browsecommons.compose.infocardcomponent.InfoCardComponent
import com.dranero.android.browsecommons.compose.suggestedpricecomponent.SuggestedPriceComponent
import com.dranero.android.browsecommons.compose.variantlabelcomponent.VariantLabelComponent
import com.dranero.android.browsecommons.shared_components.Price
import unnamed.ComponentProps
import unnamed.ImageContent
import unnamed.WorkSansTextStyles

/**
 * The product cell of the lists, carousels and deal pages: the image beside the title, package,
 * price and messages, then the variants, the out-of-stock notice and the quantity control that
 * [props] carries. Each part shows only when its props are set; taps and quantity changes go to
 * [actions] with the cell's props; [layout] sizes the image.
 */
@Composable
fun <T> ProductCellComponent(
    modifier: Modifier = Modifier,
    props: ProductCellProps<T>,
    actions: ProductCellActions<T> = ProductCellActions(),
    layout: ProductCellLayout = ProductCellLayout(),
) {
    // The test tag covers the whole cell. All the cell's vertical blocks use the
    // product_cell_spacing gap.
    Column(
        modifier = modifier.testTag("product_cell_component"),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.product_cell_spacing)),
    ) {
        // The top link, the image and the title all call the same onClick with the cell's props.
        props.topShowMore?.let { CellLink(it, "product_cell_top_show_more") { actions.onClick(props) } }
        Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.product_cell_spacing))) {
            // When imageStyle.size is null, the default size resource is used. The aspect ratio is
            // added only when it is set; otherwise an empty Modifier adds nothing.
            ImageComposeComponentV2(
                modifier = Modifier
                    .size(layout.imageStyle.size ?: dimensionResource(R.dimen.product_cell_image_size))
                    .then(layout.imageStyle.aspectRatio?.let { Modifier.aspectRatio(it) } ?: Modifier)
                    .testTag("product_cell_image")
                    .clickable { actions.onClick(props) },
                props = ImageContent(
                    baseUrl = props.image.imageUrl,
                    placeholder = props.image.placeholder,
                    contentDescription = props.image.imageDescription,
                ),
            )
            // weight(1f) gives this column all the width left after the image, so long texts wrap
            // instead of pushing the image out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.product_cell_line_spacing)),
            ) {
                // The lines appear in this fixed order. Each one is skipped when its prop is null,
                // so the spacing closes up around missing parts.
                props.discountPill?.let { CellText(it, "product_cell_discount_pill", color = R.color.product_cell_discount) }
                // The title is clamped to three lines with an ellipsis, and it is a second tap
                // target for onClick.
                props.title?.let {
                    Text(
                        modifier = Modifier.testTag("product_cell_title").clickable { actions.onClick(props) },
                        text = it.asString(),
                        style = WorkSansTextStyles.bodyLarge,
                        fontWeight = FontWeight.Medium,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                props.volumeInfo?.let { volume ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A null maxLines lets the volume text wrap without limit.
                        Text(
                            modifier = Modifier.testTag("product_cell_volume"),
                            text = volume.volumeFormatted,
                            style = WorkSansTextStyles.labelLarge,
                            color = colorResource(R.color.product_cell_secondary_text),
                            maxLines = volume.maxLines ?: Int.MAX_VALUE,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // Tint Unspecified keeps the drawable's own colours. The null content
                        // description marks the icon as decorative for accessibility.
                        if (volume.returnable) {
                            Icon(
                                modifier = Modifier
                                    .padding(start = dimensionResource(R.dimen.product_cell_line_spacing))
                                    .size(dimensionResource(R.dimen.product_cell_icon_size))
                                    .testTag("product_cell_returnable"),
                                painter = painterResource(volume.icon),
                                contentDescription = null,
                                tint = Color.Unspecified,
                            )
                        }
                    }
                }
                props.variantLabelProps?.let {
                    VariantLabelComponent(modifier = Modifier.testTag("product_cell_variant_label"), props = it)
                }
                props.soldByProps?.let { SoldBy(props = it) }
                props.advancedDateChipProps?.let { AdvancedDateChip(props = it) }
                props.priceInfo?.let { CellPrice(it) }
                // The comparison with true is needed because the flag is nullable; null hides the
                // label just as false does.
                if (props.isVatLabelEnabled == true) {
                    Text(
                        modifier = Modifier.testTag("product_cell_vat"),
                        text = stringResource(R.string.product_cell_vat_included),
                        style = WorkSansTextStyles.labelLarge,
                        color = colorResource(R.color.product_cell_secondary_text),
                    )
                }
                props.suggestedPriceProps?.let { SuggestedPriceComponent(props = it) }
                // The promotion title uses the same discount colour as the pill, and the SKU limit
                // below uses the warning colour.
                props.promotionTitle?.let { CellText(it, "product_cell_promotion_title", color = R.color.product_cell_discount) }
                props.discountCues?.let { CellText(it, "product_cell_discount_cues") }
                props.offerMessage?.let { CellText(it, "product_cell_offer_message") }
                props.palletInfo?.let { CellText(it, "product_cell_pallet_info") }
                props.skuLimit?.let { CellText(it, "product_cell_sku_limit", color = R.color.product_cell_warning) }
                props.infoCardProps?.let { info ->
                    InfoCardComponent(modifier = Modifier.testTag("product_cell_info_card"), props = info)
                }
                // Only the show-details tap is wired. It reports the cell's props, not the
                // cross-discount props.
                props.crossDiscountProps?.let { crossDiscount ->
                    CrossDiscountComponent(
                        modifier = Modifier.testTag("product_cell_cross_discount"),
                        props = crossDiscount,
                        actions = CrossDiscountCardActions(onShowDetailsClicked = { actions.onCrossDiscountClicked(props) }),
                    )
                }
                // A plain Boolean, unlike the nullable props around it, decides whether this error
                // text shows.
                if (props.dealsErrorMessageVisibility) {
                    Text(
                        modifier = Modifier.testTag("product_cell_deals_error"),
                        text = stringResource(R.string.product_cell_deals_error),
                        style = WorkSansTextStyles.labelLarge,
                        color = colorResource(R.color.product_cell_warning),
                    )
                }
                props.showMore?.let { CellLink(it, "product_cell_show_more") { actions.onClick(props) } }
                // Share is the one tap that passes its own share props instead of the cell's
                // props.
                props.shareProductProps?.let { share ->
                    Text(
                        modifier = Modifier
                            .testTag("product_cell_share")
                            .clickable { actions.onShareProductButtonClicked(share) },
                        text = stringResource(R.string.product_cell_share),
                        style = WorkSansTextStyles.labelLarge,
                        color = colorResource(R.color.product_cell_link),
                    )
                }
            }
        }
        // Option items follow selector.variants in order, and a disabled variant is shown but not
        // enabled. The clicked index is looked up with getOrNull, so an index outside the list is
        // ignored.
        props.variantSelectorProps?.let { selector ->
            OptionSelect(
                modifier = Modifier.testTag("product_cell_variants"),
                parameters = OptionSelectParameters(
                    items = selector.variants.map { variant ->
                        OptionItem(
                            isEnabled = !variant.isDisabled,
                            isSelected = variant.isSelected,
                            content = { Text(text = variant.label, style = WorkSansTextStyles.labelLarge) },
                        )
                    },
                ),
                onItemClicked = { index ->
                    selector.variants.getOrNull(index)?.let { actions.onVariantClicked(it, props) }
                },
            )
        }
        // When showSimilarProducts is null, OutOfStockActions gets null. Otherwise it gets a
        // wrapper that calls showSimilarProducts with the cell's props.
        props.outOfStockLabel?.let {
            OutOfStock(
                props = it,
                actions = OutOfStockActions(actions.showSimilarProducts?.let { similar -> { similar(props) } }),
            )
        }
        // The QuantityProps subtype picks the control, and null shows none. TapQuantifier has no
        // button callback. The dropdown callbacks are passed on as they are, because they take
        // only the value.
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
            )
            is QuantityProps.Dropdown -> CellDropdown(
                props = quantity.dropdownProps,
                onItemClicked = actions.onDropdownItemClicked,
                onAddClicked = actions.onDropdownAddButtonClicked,
            )
            null -> Unit
        }
    }
}

/**
 * The dropdown quantity: the chosen number of boxes, a menu of [DropdownIncrementPickerProps.maxLines]
 * choices from the start value up by the increment, and the add button for the chosen one.
 */
@Composable
private fun CellDropdown(
    props: DropdownIncrementPickerProps,
    onItemClicked: (Int) -> Unit,
    onAddClicked: (Int) -> Unit,
) {
    // The menu starts closed. remember keeps its state across recompositions only, not across a
    // recreated screen.
    var expanded by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.testTag("product_cell_dropdown"),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.product_cell_line_spacing)),
    ) {
        Column {
            // Tapping the selected value opens the menu. The label is the selected count followed
            // by the boxes suffix.
            OutlinedButton(modifier = Modifier.testTag("product_cell_dropdown_selected"), onClick = { expanded = true }) {
                Text(text = "${props.selected} ${stringResource(props.boxesSuffixStringRes)}")
            }
            // The choices are start + i × increment for i from 0 up to maxLines − 1, so start 2,
            // increment 3 and maxLines 4 give 2, 5, 8 and 11. A maxLines of zero or less gives an
            // empty menu. Picking a choice closes the menu and reports the value. The label above
            // shows props.selected, so it changes only when the caller passes new props.
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                (0 until props.maxLines).map { props.start + it * props.increment }.forEach { value ->
                    DropdownMenuItem(onClick = {
                        expanded = false
                        onItemClicked(value)
                    }) {
                        Text(text = "$value ${stringResource(props.boxesSuffixStringRes)}")
                    }
                }
            }
        }
        // The add button sends props.selected, not the last picked value. Whether it is enabled
        // comes from addButtonEnabled.
        Button(
            modifier = Modifier.testTag("product_cell_dropdown_add"),
            enabled = props.addButtonEnabled,
            onClick = { onAddClicked(props.selected) },
        ) {
            // A string resource, when present, wins over the plain buttonText.
            Text(text = props.buttonTextRes?.let { stringResource(it) } ?: props.buttonText)
        }
    }
}

/**
 * The secondary label style used for the cell's optional messages. color is a colour resource id,
 * and it defaults to the secondary text colour.
 */
@Composable
private fun CellText(text: ComponentProps, tag: String, color: Int = R.color.product_cell_secondary_text) {
    Text(
        modifier = Modifier.testTag(tag),
        text = text.asString(),
        style = WorkSansTextStyles.labelLarge,
        color = colorResource(color),
    )
}

/**
 * Medium-weight text in the link colour that runs onClick when tapped; the cell uses it for both
 * show-more links.
 */
@Composable
private fun CellLink(text: ComponentProps, tag: String, onClick: () -> Unit) {
    Text(
        modifier = Modifier.testTag(tag).clickable(onClick = onClick),
        text = text.asString(),
        style = WorkSansTextStyles.labelLarge,
        color = colorResource(R.color.product_cell_link),
        fontWeight = FontWeight.Medium,
    )
}

/** The price as [Price] formats it: struck-through regular price over the price paid. */
@Composable
internal fun CellPrice(price: Price) {
    // Each Price subtype gives a Triple of regular price (struck through, or null), paid price and
    // per-unit text (or null). The regular price appears only when the discount is visible. PerUOM
    // and PerContainerUnit go through toSimplePrice, and only PerUOM keeps a per-unit text from
    // its uom. PostOffPrice strikes its base price only when isDiscountedNotStepped, and its third
    // slot holds the order-by text. DiscountRanges never strikes a price; its paid text joins the
    // lowest price and the range with no separator.
    val (regular, paid, perUnit) = when (price) {
        is Price.SimplePrice -> Triple(
            price.getFormattedRegularPriceIfDiscounted().takeIf { price.getIsDiscountVisible() },
            price.getFormattedDiscountPrice(),
            null,
        )
        is Price.PerUOM -> price.toSimplePrice().let {
            // Inside takeIf the lambda's own argument is ignored, and it refers to the converted
            // simple price.
            Triple(
                it.getFormattedRegularPriceIfDiscounted().takeIf { _ -> it.getIsDiscountVisible() },
                it.getFormattedDiscountPrice(),
                price.uom.uomValue,
            )
        }
        is Price.PerContainerUnit -> price.toSimplePrice().let {
            Triple(
                it.getFormattedRegularPriceIfDiscounted().takeIf { _ -> it.getIsDiscountVisible() },
                it.getFormattedDiscountPrice(),
                null,
            )
        }
        is Price.PostOffPrice -> Triple(
            price.getFormattedPrice().takeIf { price.isDiscountedNotStepped() },
            price.getFormattedPromotionalPrice(),
            price.getFormattedOrderBy()?.let { stringResource(R.string.product_cell_order_by, it) },
        )
        is Price.DiscountRanges -> Triple(null, price.formatLowestPrice() + price.formatPriceRange2(), null)
    }
    // The price block has its own tag, so tests can find it as a whole.
    Column(modifier = Modifier.testTag("product_cell_price")) {
        regular?.let {
            Text(
                modifier = Modifier.testTag("product_cell_regular_price"),
                text = it,
                style = WorkSansTextStyles.labelLarge.copy(textDecoration = TextDecoration.LineThrough),
                color = colorResource(R.color.product_cell_secondary_text),
            )
        }
        // The paid price and the per-unit or order-by text share one row, centred vertically.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier.testTag("product_cell_paid_price"),
                text = paid,
                style = WorkSansTextStyles.bodyLarge,
                fontWeight = FontWeight.Medium,
            )
            perUnit?.let {
                Text(
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.product_cell_line_spacing)),
                    text = it,
                    style = WorkSansTextStyles.labelLarge,
                    color = colorResource(R.color.product_cell_secondary_text),
                )
            }
        }
    }
}
