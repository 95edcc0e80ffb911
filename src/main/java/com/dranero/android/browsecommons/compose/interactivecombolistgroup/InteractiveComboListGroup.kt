/*
 * Lays out a group of combo products as a full-width column: an optional title and subtitle, then
 * one card per item, each holding a product cell. Every cell receives the same actions object, so
 * whatever behaviour it defines applies alike to all items. A light and dark preview renders the
 * group with a single sample cross-discount product.
 */
package com.dranero.android.browsecommons.compose.interactivecombolistgroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.dranero.android.beesdsm.components.hexadsm.card.compose.Card
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellComponent
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsedomain.outofstock.model.StockControlType

import java.util.Locale

import unnamed.ComboListGroupProps
import unnamed.ComponentProps
import unnamed.CrossDiscountItem
import unnamed.WorkSansTextStyles
import androidx.compose.ui.unit.dp

@Composable
fun InteractiveComboListGroup(
    modifier: Modifier = Modifier,
    props: ComboListGroupProps<CrossDiscountItem>,
    actions: ProductCellActions<CrossDiscountItem>,
) {
    // Arrangement.Top adds no spacing, so every gap between elements comes only from each child's
    // own top padding.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // The title is resolved to a string and drawn only when it is non-empty. When it is empty,
        // its 24dp top gap disappears with it, and the subtitle or the first card moves up to the
        // top of the column.
        props.title.asString().takeIf { it.isNotEmpty() }?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(top = 24.dp),
                style = WorkSansTextStyles.titleLarge
            )
        }
        // The subtitle follows the same rule and sits 8dp below the title when both are shown.
        props.subTitle.asString().takeIf { it.isNotEmpty() }?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 8.dp),
                style = WorkSansTextStyles.bodyMedium
            )
        }
        // Content - a card for each product
        props.items.map {
            // Each card adds 16dp above itself, the first one included, so the list starts 16dp
            // below the last heading. An empty item list draws only the headings.
            Card(
                modifier = Modifier
                    .padding(
                        top = 16.dp
                    )
            ) {
                // The whole ProductCellProps for the item is handed to the cell, and 16dp of inner
                // padding separates the cell from the card's edge. Every cell carries the same
                // test tag.
                ProductCellComponent(
                    modifier = Modifier
                        .padding(16.dp)
                        .testTag("interactive_combo_details_first_list"),
                    props = it,
                    actions = actions
                )
            }
        }
    }
}

/**
 * Builds the group with a title, a subtitle and one tap-quantifier product priced through
 * Price.SimplePrice in the US locale, and passes default actions.
 */
@Composable
@PreviewLightDark
fun InteractiveComboListGroupPreview() {
    // The sample has one item whose quantity of 1 lies within its minimum 1 and maximum 10.
    InteractiveComboListGroup(
        props = ComboListGroupProps(
            title = ComponentProps("Required selection 1 "),
            subTitle = ComponentProps("Add a combination of 10 or more products from this selection. "),
            items = listOf(
                ProductCellProps(
                    title = ComponentProps("Beer Mix & Match"),
                    quantityProps = QuantityProps.TapQuantifier(
                        tapQuantifier = TapQuantifierProps()
                    ),
                    priceInfo = Price.SimplePrice(10.0, 5.0, Locale.US),
                    id = "",
                    item = CrossDiscountItem(
                        label = "-S000285",
                        name = "Red Rock Manzana 16 Onz Plastico - Fardo [12 Botellas] (Verde)",
                        description = "450ML BOTELLA",
                        fullPackageDescription = "1x12 Unidades",
                        quantity = 1,
                        maxQuantity = 10,
                        minimumQuantity = 1,
                        itemId = "-S000285",
                        inventorySolutionType = StockControlType.NONE
                    ),
                )
            )
        ),
        actions = ProductCellActions()
    )
}
