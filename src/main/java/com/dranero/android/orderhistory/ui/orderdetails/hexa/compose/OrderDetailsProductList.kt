/*
 * Renders the product section of an order details screen as a Compose card: a header with an
 * optional edit action, then a block per product line, an optional empties row and an optional
 * combos section. OrderProductList is the entry point and hands each product to ProductItem, which
 * stacks an optional expiration badge, the name, a description built by makeDescription, optional
 * packaging and a three-column row of price, quantity and total. Product, empties and combo rows
 * all split their width 0.4/0.2/0.4, so their values line up down the card. No state is kept here;
 * the edit action is the only place that calls the intent callback.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.Color
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.Parameters
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.compose.BadgeStatus
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.enums.ExpirationDateColor
import com.dranero.android.orderhistory.ui.BeesTheme
import com.dranero.android.orderhistory.ui.orderdetails.hexa.OrderDetailsIntent
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.ComboItem
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.CurrentValues
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.EmptiesItem
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.FifoParams
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.ProductDescription
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.ProductListItem

/**
 * A null products list or a null empties item renders nothing for that part, and combos are
 * skipped when null or empty. The edit action appears only when isEditable is true.
 */
@Composable
fun OrderProductList(
    isEditable: Boolean,
    products: List<ProductListItem>?,
    empties: EmptiesItem?,
    combos: List<ComboItem>?,
    intent: (OrderDetailsIntent) -> Unit
) {
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .padding(
                top = dimensionResource(id = R.dimen.bz_space_2),
                start = dimensionResource(id = R.dimen.bz_space_4),
                end = dimensionResource(id = R.dimen.bz_space_4),
                bottom = dimensionResource(id = R.dimen.bz_space_4)
            )
            .testTag(PRODUCTS_CARD_TEST_TAG),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.bz_radius_4)),
        elevation = dimensionResource(id = R.dimen.bz_elevation_2),
    ) {
        Column(
            Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.bz_space_4),
                    start = dimensionResource(id = R.dimen.bz_space_4),
                    end = dimensionResource(id = R.dimen.bz_space_4),
                    bottom = dimensionResource(id = R.dimen.bz_space_4)
                )
        ) {
            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = stringResource(id = R.string.order_history_details_products),
                    style = BeesTheme.typography.h4
                )
                if (isEditable) {
                    // These strings are resolved here during composition because stringResource is
                    // composable and cannot be called inside the clickable lambda. The lambda
                    // captures the resolved values and sends them in EditClick together with the
                    // products list.
                    val multiplier = stringResource(id = R.string.order_history_multiplier)
                    val quantityUnit =
                        stringResource(id = R.string.order_history_details_cell_item_quantity_unit)
                    val itemDot = stringResource(id = R.string.order_history_details_cell_item_dot)
                    val editText: String = stringResource(id = R.string.order_history_edit_redesign)
                    Text(
                        modifier = Modifier
                            .padding(start = dimensionResource(id = R.dimen.bz_space_2))
                            .clickable {
                                // The products passed are the ones from the latest composition of
                                // this card, and they may be null.
                                intent(OrderDetailsIntent.EditClick(products, multiplier, quantityUnit, itemDot))
                            }
                            .testTag(EDIT_BUTTON_TEST_TAG),
                        text = editText,
                        style = BeesTheme.typography.bodyMedium.copy(
                            fontWeight = FontWeight(
                                integerResource(id = R.integer.bz_font_weight_medium)
                            ),
                            color = colorResource(
                                id = R.color.color_semantic_info_text
                            )
                        ),
                    )
                }

            }
            // Every product block starts with its own divider, so the first one also separates the
            // header from the list.
            products?.forEach { item ->
                ProductItem(item)
            }
            empties?.let {
                Empties(it)
            }
            // Checking for empty as well as null keeps the combos divider and heading from showing
            // with no combos under them.
            if (!combos.isNullOrEmpty()) {
                ComboItems(combos)
            }
        }
    }
}

/**
 * ProductItem calls this only for a non-empty packaging string, so the label never appears alone.
 * The label uses normal weight and the value uses medium weight, and the value is aligned to the
 * bottom of the row beside the label.
 */
@Composable
private fun Packaging(packaging: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(PACKAGING_ITEM_TEST_TAG)
    ) {
        Text(
            modifier = Modifier.padding(end = dimensionResource(id = R.dimen.bz_space_1)),
            text = stringResource(R.string.order_detail_item_package_label),
            style = BeesTheme.typography.bodyMedium.copy(
                color = colorResource(
                    id = R.color.color_text_secondary
                )
            ),
            fontWeight =
            FontWeight(integerResource(id = R.integer.bz_font_weight_normal)),
        )
        Text(
            modifier = Modifier
                .align(Alignment.Bottom)
                .testTag(PRODUCT_ITEM_PACKAGE_TEST_TAG),
            text = packaging,
            style = BeesTheme.typography.bodyMedium.copy(
                color = colorResource(
                    id = R.color.color_text_primary_dark
                )
            ),
            fontWeight =
            FontWeight(integerResource(id = R.integer.bz_font_weight_medium)),
        )
    }
}

/**
 * Emits up to two stacked texts: the current quantity, then the original quantity struck through
 * in neutral gray. Each check is separate, so either text can appear without the other. Both start
 * with the multiplier string, so a quantity "3" shows as the multiplier text followed by "3".
 */
@Composable
private fun QuantityColumn(item: ProductListItem) {
    item.currentValues?.quantity?.let { quantity ->
        val quantityString = stringResource(R.string.order_history_multiplier) + quantity
        Text(
            modifier = Modifier.testTag(PRODUCT_ITEM_QUANTITY_TEST_TAG),
            text = quantityString,
            style = BeesTheme.typography.bodyMedium.copy(
                color = colorResource(id = R.color.color_text_primary_dark)
            ),
            textAlign = TextAlign.Center,
        )
    }
    // An empty original quantity counts as missing, so only a non-empty value produces the
    // struck-through line.
    item.originalValues?.quantity?.takeIf { it.isNotEmpty() }?.let {
        Text(
            modifier = Modifier.testTag(PRODUCT_ITEM_ORIGINAL_QUANTITY_TEST_TAG),
            text = stringResource(R.string.order_history_multiplier) + (item.originalValues?.quantity
                ?: ""),
            style = BeesTheme.typography.bodyMedium.copy(
                color = colorResource(id = R.color.bz_color_neutral_60),
                textDecoration = TextDecoration.LineThrough
            ),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The current total uses the success color when totalIsZero is set or discount is exactly true; a
 * null discount counts as false. The struck-through original total depends only on being
 * non-empty, unlike the original price, which also needs a discount.
 */
@Composable
private fun TotalPriceColumn(item: ProductListItem, currentValues: CurrentValues?) {

    currentValues?.total?.let { total ->
        val color =
            if (currentValues.totalIsZero || item.discount == true) colorResource(R.color.bz_color_semantic_success_text) else colorResource(R.color.color_text_primary_dark)
        Text(
            modifier = Modifier.testTag(PRODUCT_ITEM_TOTAL_TEST_TAG),
            text = total,
            style = BeesTheme.typography.buttonMedium.copy(
                color = color
            ),
            textAlign = TextAlign.End,
        )
    }
    item.originalValues?.total?.takeIf { it.isNotEmpty() }?.let {
        Text(
            modifier = Modifier.testTag(PRODUCT_ITEM_ORIGINAL_TOTAL_TEST_TAG),
            text = item.originalValues?.total ?: "",
            style = BeesTheme.typography.buttonMedium.copy(
                color = colorResource(id = R.color.bz_color_neutral_60),
                textDecoration = TextDecoration.LineThrough
            ),
            textAlign = TextAlign.End,
        )
    }

}

/**
 * The first row holds the current price and the unit price side by side. The struck-through
 * original price goes below that row. The current price turns to the success color only when
 * discount is true.
 */
@Composable
private fun PriceColumn(item: ProductListItem, currentValues: CurrentValues?) {

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        item.currentValues?.price?.let { price ->
            val color =
                if (item.discount == true) colorResource(R.color.bz_color_semantic_success_text) else colorResource(R.color.color_text_primary_dark)
            Text(
                modifier = Modifier.testTag(PRODUCT_ITEM_PRICE_TEST_TAG),
                text = price,
                style = BeesTheme.typography.bodyMedium.copy(
                    color = color
                ),
            )
        }
        // The let block ends in a Text call and yields Unit, which is not null, so the fallback
        // after ?: runs only when pricePerUnit itself is null. In that case only the slash and the
        // generic unit word are shown. Otherwise the text is pricePerUnit, the slash and
        // currentValues.typeOfUnit, or the generic unit word when typeOfUnit is null.
        item.currentValues?.pricePerUnit?.let { pricePerUnit ->
            Text(
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.bz_space_1))
                    .testTag(PRODUCT_ITEM_PRICE_PER_UNIT_TEST_TAG),
                text = pricePerUnit +
                        stringResource(R.string.order_history_slash) +
                        (currentValues?.typeOfUnit
                            ?: stringResource(R.string.order_history_details_cell_item_unit)),
                style = BeesTheme.typography.bodySmall.copy(
                    color = colorResource(R.color.color_text_secondary),
                    lineHeight = textSizeResource(R.dimen.bz_font_line_height_5)
                ),
            )
        } ?: Text(
            modifier = Modifier.testTag(PRODUCT_ITEM_UNIT_TEST_TAG),
            text = stringResource(R.string.order_history_slash) +
                    stringResource(R.string.order_history_details_cell_item_unit),
            style = BeesTheme.typography.bodySmall.copy(
                color = colorResource(R.color.color_text_secondary),
                lineHeight = textSizeResource(R.dimen.bz_font_line_height_5)
            ),
        )
    }
    // Both conditions are needed: a non-empty original price and discount exactly true.
    item.originalValues?.price?.takeIf { it.isNotEmpty() && item.discount == true }?.let {
        Text(
            modifier = Modifier.testTag(PRODUCT_ITEM_ORIGINAL_PRICE_TEST_TAG),
            text = item.originalValues?.price ?: "",
            style = BeesTheme.typography.bodyMedium.copy(
                color = colorResource(id = R.color.bz_color_neutral_60),
                textDecoration = TextDecoration.LineThrough
            ),

            )
    }
}

/**
 * Shows a divider, then one row with the empties title, the total amount after the multiplier
 * string, and the total price, which always uses the success color. The 0.4/0.2/0.4 weights match
 * the product rows, so the amount sits under the product quantities.
 */
@Composable
fun Empties(empties: EmptiesItem) {
    Column {
        Divider(
            modifier = Modifier
                .padding(
                    vertical = dimensionResource(id = R.dimen.bz_space_4)
                )
        )
        Row(
            Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.bz_space_1)
                )
                .fillMaxWidth()
                .testTag(EMPTIES_CARD_TEST_TAG),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .weight(0.4f),
                text = stringResource(id = R.string.order_history_details_cell_empties_title),
                style = BeesTheme.typography.buttonMedium.copy(
                    color = colorResource(id = R.color.color_text_primary_dark)
                ),
            )
            Text(
                modifier = Modifier
                    .weight(0.2f)
                    .testTag(EMPTIES_AMOUNT_TEST_TAG),
                text = stringResource(id = R.string.order_history_multiplier) + empties.totalAmount,
                style = BeesTheme.typography.bodyMedium.copy(
                    color = colorResource(id = R.color.color_text_primary_dark)
                ),
                textAlign = TextAlign.Center,
            )
            Text(
                modifier = Modifier
                    .weight(0.4f)
                    .testTag(EMPTIES_TOTAL_TEST_TAG),
                text = empties.totalPrice,
                style = BeesTheme.typography.buttonMedium.copy(
                    color = colorResource(id = R.color.bz_color_semantic_success_text)
                ),
                textAlign = TextAlign.End,
            )

        }
    }
}

/**
 * The caller makes sure the list is not empty. The section divider and the "combos" heading come
 * first.
 */
@Composable
private fun ComboItems(combos: List<ComboItem>) {
    Divider(
        modifier = Modifier
            .padding(
                vertical = dimensionResource(id = R.dimen.bz_space_4)
            )
    )
    Text(
        modifier = Modifier
            .padding(bottom = dimensionResource(id = R.dimen.bz_space_2)),
        text = stringResource(id = R.string.order_history_details_combos),
        style = BeesTheme.typography.bodyMedium.copy(
            color = colorResource(id = R.color.color_text_secondary)
        )
    )
    // A divider is added only before the second and later combos, because the heading already sits
    // directly above the first.
    combos.forEachIndexed { index, item ->
        if (index != 0) {
            Divider(
                modifier = Modifier
                    .padding(
                        vertical = dimensionResource(id = R.dimen.bz_space_4)
                    )

            )
        }
        // The combo test tag is on a column that holds only the title. The price row below is a
        // sibling, so a node found by that tag does not contain the price, quantity or total.
        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag(COMBO_ITEM_TEST_TAG)) {
            Text(
                modifier = Modifier.testTag(COMBO_ITEM_TITLE_TEST_TAG),
                text = item.title,
                style = BeesTheme.typography.buttonMedium
            )
        }
        Row(
            Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.bz_space_1)
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The price text is item.price, then the slash string, then the generic unit word. The
            // unit word is always the generic one; it does not come from a per-combo unit type.
            Text(
                modifier = Modifier
                    .weight(0.4f)
                    .testTag(COMBO_ITEM_PRICE_TEST_TAG),
                text = "${item.price}${stringResource(id = R.string.order_history_slash)}" +
                        stringResource(id = R.string.order_history_details_cell_item_unit),
                style = BeesTheme.typography.bodyMedium.copy(
                    color = colorResource(R.color.color_text_primary_dark),
                )
            )
            Text(
                modifier = Modifier
                    .weight(0.2f)
                    .testTag(COMBO_ITEM_QUANTITY_TEST_TAG),
                text = stringResource(id = R.string.order_history_multiplier) + item.quantity,
                style = BeesTheme.typography.bodyMedium.copy(
                    color = colorResource(R.color.color_text_primary_dark)
                ),
                textAlign = TextAlign.Center,
            )
            Text(
                modifier = Modifier
                    .weight(0.4f)
                    .testTag(COMBO_ITEM_TOTAL_TEST_TAG),
                text = item.total,
                style = BeesTheme.typography.buttonMedium.copy(
                    color = colorResource(R.color.color_text_primary_dark)
                ),
                textAlign = TextAlign.End,
            )

        }
    }
}

/**
 * Order inside the block: divider, optional expiration badge, name, description with an optional
 * recycle icon, optional packaging, then the price, quantity and total row.
 */
@Composable
private fun ProductItem(item: ProductListItem) {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag(PRODUCT_ITEM_TEST_TAG)
    ) {
        Divider(
            modifier = Modifier
                .padding(
                    vertical = dimensionResource(id = R.dimen.bz_space_4)
                )
        )
        // The badge goes above the name and appears only when the item has fifo parameters.
        item.fifo?.let {
            Fifo(params = it)
        }
        Text(
            modifier = Modifier
                .testTag(PRODUCT_ITEM_TITLE_TEST_TAG),
            text = item.name,
            style = BeesTheme.typography.buttonMedium
        )
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // makeDescription receives the three resolved strings and the item, so its own logic
            // does no resource lookups and can run outside composition.
            Text(
                modifier = Modifier
                    .testTag(PRODUCT_ITEM_DESC_TEST_TAG),
                text = makeDescription(
                    stringResource(id = R.string.order_history_multiplier),
                    stringResource(id = R.string.order_history_details_cell_item_quantity_unit),
                    stringResource(id = R.string.order_history_details_cell_item_dot),
                    item
                ),
                style = BeesTheme.typography.bodyMedium.copy(
                    color = colorResource(R.color.color_text_secondary)
                ),
            )
            // The recycle icon appears only for returnable items and is tinted with the success
            // color.
            if (item.returnable) {
                Icon(
                    size = Size.MEDIUM,
                    name = Name.RECYCLE,
                    color = colorResource(id = R.color.bz_color_semantic_success_text).toArgb(),
                )
            }
        }

        // An empty packaging string is treated the same as a null one.
        item.packaging?.takeIf { it.isNotEmpty() }?.let { Packaging(it) }
        Row(
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.bz_space_1)
                )
                .fillMaxWidth()
        ) {
            // Price and total each get 40 percent of the width and quantity gets 20 percent. These
            // weights match the empties and combo rows.
            Column(
                modifier = Modifier
                    .weight(0.4f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                PriceColumn(item, item.currentValues)
            }
            Column(
                modifier = Modifier
                    .weight(0.2f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                QuantityColumn(item)
            }

            Column(
                modifier = Modifier
                    .weight(0.4f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.End
            ) {
                TotalPriceColumn(item, item.currentValues)
            }
        }
    }
}

/**
 * With null current and original values, the price column shows only its slash-and-unit fallback,
 * and the quantity and total columns render nothing. Packaging "2" shows the packaging row. The
 * description has a unit count of "12" and no item count, so it reads "12", the quantity unit, the
 * dot and then "330ml".
 */
@MultiothecaPreview
@Composable
fun ProductItemPreview() {
    BeesTheme {
        val item = ProductListItem(
            name = "Sample beer 1L",
            description = ProductDescription(
                packageUnitCount = "12",
                packageItemCount = "",
                itemSizeName = "330ml"
            ),
            packaging = "2",
            originalValues = null,
            currentValues = null,
            discount = false,
            fifo = null,
            returnable = false,
            containerId = "",
            vendorItemId = "sku",
            isEditEnabled = false
        )
        ProductItem(item = item)
    }
}

/**
 * params.color is compared as a string with the names of the enum constants. String equality is
 * exact and case-sensitive. ORANGE and YELLOW get their own icon background and badge color. Any
 * other value uses the DEFAULT_COLOR background with a gray badge.
 */
@Composable
private fun Fifo(params: FifoParams) {
    // Both vals are declared without a value, so every branch of the when must assign both or the
    // code will not compile. backgroundIcon is an ARGB Int because the icon's color parameter
    // takes an Int.
    val backgroundIcon: Int
    val badgeColor: Color
    when (params.color) {
        ExpirationDateColor.ORANGE.name -> {
            backgroundIcon =
                colorResource(id = ExpirationDateColor.ORANGE.iconBackgroundColor).toArgb()
            badgeColor = Color.ORANGE
        }

        // The yellow case takes its icon background from YELLOW, and the badge color is yellow.
        ExpirationDateColor.YELLOW.name -> {
            backgroundIcon =
                colorResource(id = ExpirationDateColor.YELLOW.iconBackgroundColor).toArgb()
            badgeColor = Color.YELLOW
        }

        else -> {
            backgroundIcon =
                colorResource(id = ExpirationDateColor.DEFAULT_COLOR.iconBackgroundColor).toArgb()
            badgeColor = Color.GRAY
        }
    }
    Row(
        modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.bz_space_2))
            .testTag(FIFO_ITEM_TEST_TAG),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier.padding(end = dimensionResource(id = R.dimen.bz_space_05))
                .testTag(FIFO_ICON_TEST_TAG),
            size = Size.LARGE,
            name = Name.CALENDAR, color = backgroundIcon
        )
        // The expiration date is passed as the format argument of the expiration string resource.
        BadgeStatus(
            modifier = Modifier.testTag(FIFO_DATE_TEST_TAG),
            parameters = Parameters(
                color = badgeColor,
                text = stringResource(R.string.order_history_details_cell_item_expiration, params.expirationDate)
            )
        )
    }
}

/**
 * Builds the product description line: unit count and item count with the quantity unit,
 * followed by the item size separated by [itemDot].
 */
internal fun makeDescription(
    multiplier: String,
    quantityUnit: String,
    itemDot: String,
    product: ProductListItem
): String {
    // The unit count always leads the count text when it is present.
    val packageUnitCount = product.description.packageUnitCount.ifEmpty { "" }
    // This is non-null only when both counts are non-empty. Only in that case are the two counts
    // joined by the multiplier.
    val description = product.description.takeIf {
        it.packageItemCount.isNotEmpty() && it.packageUnitCount.isNotEmpty()
    }
    // With multiplier "x", unit count "12" and item count "24", the result is "x24" and count
    // becomes "12x24". With an empty unit count and item count "6", description is null, the raw
    // "6" is used and count becomes "6".
    val packageItemCount = description?.let { multiplier + it.packageItemCount }
        ?: product.description.packageItemCount.ifEmpty { "" }
    val count = packageUnitCount + packageItemCount
    var result = ""
    // The quantity unit is added only when some count exists. With quantityUnit "units", "12x24"
    // becomes "12x24 units".
    if (count.isNotEmpty()) {
        result = "$count $quantityUnit"
    }
    if (product.description.itemSizeName.isNotEmpty()) {
        // The separator is inserted only when something comes before the size. With itemDot "•"
        // the result is "12x24 units • 330ml", and a size with no counts gives just "330ml".
        if (result.isNotEmpty()) {
            result = "$result $itemDot "
        }
        result += product.description.itemSizeName
    }
    // When all three description fields are empty, the result is an empty string.
    return result
}

/**
 * Each constant is applied through testTag to the matching node. Changing a value changes the tag
 * that node carries, so any lookup that uses the old string stops matching.
 */
const val PRODUCTS_CARD_TEST_TAG = "orderTrackingProductsCardIdentifier"

/**
 * These tags are for the empties row and its amount and total texts.
 */
const val EMPTIES_CARD_TEST_TAG = "orderTrackingEmptiesIdentifier"
const val EMPTIES_AMOUNT_TEST_TAG = "orderTrackingEmptiesAmountIdentifier"
const val EMPTIES_TOTAL_TEST_TAG = "orderTrackingEmptiesTotalIdentifier"

/**
 * These tags are for each product block and the texts inside it; a screen with several products
 * repeats each tag once per product.
 */
const val PRODUCT_ITEM_TEST_TAG = "orderTrackingProductItemIdentifier"
const val PRODUCT_ITEM_DESC_TEST_TAG = "orderTrackingProductItemDescriptionIdentifier"
const val PACKAGING_ITEM_TEST_TAG = "orderTrackingPackagingIdentifier"
const val PRODUCT_ITEM_PACKAGE_TEST_TAG = "orderTrackingProductItemPackageIdentifier"
const val PRODUCT_ITEM_TITLE_TEST_TAG = "orderTrackingProductItemTitleIdentifier"
const val PRODUCT_ITEM_PRICE_TEST_TAG = "orderTrackingProductItemPriceIdentifier"
const val PRODUCT_ITEM_ORIGINAL_PRICE_TEST_TAG = "orderTrackingProductItemOriginalPriceIdentifier"
const val PRODUCT_ITEM_QUANTITY_TEST_TAG = "orderTrackingProductItemQuantityIdentifier"
const val PRODUCT_ITEM_ORIGINAL_QUANTITY_TEST_TAG =
    "orderTrackingProductItemOriginalQuantityIdentifier"
const val PRODUCT_ITEM_UNIT_TEST_TAG = "orderTrackingProductItemUnitIdentifier"
const val PRODUCT_ITEM_TOTAL_TEST_TAG = "orderTrackingProductItemTotalIdentifier"
const val PRODUCT_ITEM_ORIGINAL_TOTAL_TEST_TAG =
    "orderTrackingProductItemOriginalTotalIdentifier"
const val PRODUCT_ITEM_PRICE_PER_UNIT_TEST_TAG = "orderTrackingProductItemPricePerUnitIdentifier"

/**
 * These tags are for combo blocks. The combo item tag covers only the title column, not the price
 * row.
 */
const val COMBO_ITEM_TEST_TAG = "orderTrackingComboItemIdentifier"
const val COMBO_ITEM_TITLE_TEST_TAG = "orderTrackingComboItemTitleIdentifier"
const val COMBO_ITEM_PRICE_TEST_TAG = "orderTrackingComboItemPriceIdentifier"
const val COMBO_ITEM_QUANTITY_TEST_TAG = "orderTrackingComboItemQuantityIdentifier"
const val COMBO_ITEM_TOTAL_TEST_TAG = "orderTrackingComboItemTotalIdentifier"

/**
 * These tags are for the expiration row, its calendar icon and its badge, plus the edit action in
 * the header.
 */
const val FIFO_ICON_TEST_TAG = "orderTrackingFifoIconIdentifier"
const val FIFO_DATE_TEST_TAG = "orderTrackingFifoDateIdentifier"
const val FIFO_ITEM_TEST_TAG = "orderTrackingFifoItemIdentifier"
const val EDIT_BUTTON_TEST_TAG = "orderTrackingEditButtonIdentifier"
