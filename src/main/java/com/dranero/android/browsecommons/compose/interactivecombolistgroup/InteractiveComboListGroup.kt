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
import com.dranero.android.browsecommons.compose.productcellcomponent.startDIForPreview
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsedomain.outofstock.model.StockControlType

import java.util.Locale

import unnamed.ComboListGroupProps
import unnamed.ComponentProps
import unnamed.CrossDiscountItem
import unnamed.HeadingTextStyles
import unnamed.WorkSans
import androidx.compose.ui.unit.dp
import unnamed.value

/**
 * Shows an optional title and subtitle, then one card per item. Everything sits in a plain,
 * non-lazy column, so every item is composed at once, even off screen.
 */
@Composable
fun InteractiveComboListGroup(
    modifier: Modifier = Modifier,
    props: ComboListGroupProps<CrossDiscountItem>,
    actions: ProductCellActions<CrossDiscountItem>,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // An empty title emits no Text at all. Its 24dp top padding goes with it, so the subtitle
        // or first card moves up.
        props.title.value.takeIf { it.isNotEmpty() }?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(top = 24.dp),
                style = HeadingTextStyles.titleLarge
            )
        }
        // The same rule applies to the subtitle: when it is empty there is no row and no 8dp gap.
        props.subTitle.value.takeIf { it.isNotEmpty() }?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 8.dp),
                style = WorkSans.bodyMedium
            )
        }
        // Content - a card for each product
        props.items.map {
            // Each card gets 16dp above it. The first card therefore sits 16dp below the nearest
            // heading, or below the column top when both headings are empty.
            Card(
                modifier = Modifier
                    .padding(
                        top = 16.dp
                    )
            ) {
                // Every cell gets the same actions object; only the per-item props tell the cells
                // apart.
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

@Composable
@PreviewLightDark
fun InteractiveComboListGroupPreview() {
    // This must run before the group is composed, so that setup is in place before the product
    // cells below are built.
    startDIForPreview()
    // The sample has one item whose quantity of 1 lies within its minQuantity 1 and maxQuantity
    // 10.
    InteractiveComboListGroup(
        props = ComboListGroupProps(
            title = ComponentProps("Required selection 1 "),
            subTitle = ComponentProps("Add a combination of 10 or more products from this selection. "),
            items = listOf(
                ProductCellProps(
                    title = ComponentProps("Beer Mix & Match"),
                    quantityProps = QuantityProps.TapQuantifier(
                        props = TapQuantifierProps()
                    ),
                    price = Price.SimplePrice(
                        price = 10.0,
                        netPrice = 5.0,
                        locale = Locale.US
                    ),
                    id = "",
                    data = CrossDiscountItem(
                        "-S000285",
                        "Red Rock Manzana 16 Onz Plastico - Fardo [12 Botellas] (Verde)",
                        "Red Rock Manzana 16 Onz Plastico - Fardo [12 Botellas] (Verde)",
                        "",
                        1,
                        6,
                        size = 450,
                        unitOfMeasure = "ML",
                        capacityUOM = "BOTELLA",
                        available = true,
                        isAvailable = true,
                        quantity = 1,
                        maxQuantity = 10,
                        enabled = true,
                        brandId = 0,
                        sellingPrice = null,
                        minQuantity = 1,
                        rewardPrice = null,
                        articleId = "-S000285",
                        description = "450ML BOTELLA",
                        packaging = "1x12 Unidades",
                        stockControlType = StockControlType.NONE,
                        categoryId = "",
                        subCategoryId = ""
                    ),
                )
            )
        ),
        actions = ProductCellActions()
    )
}
