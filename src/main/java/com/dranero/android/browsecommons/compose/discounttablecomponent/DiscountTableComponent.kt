/*
 * Renders a discount table as a square-cornered card: one header row of column titles, then one
 * data row per item, each showing quantity, discount, price and an optional price-per-unit column.
 * DiscountTableComponent is the entry point. It passes the same shouldShowPricePerUnit flag to
 * HeaderRowComponent and to every DataRowComponent, so the header and the rows always have the
 * same number of columns. Columns line up because both row kinds start with a fixed 10.dp spacer,
 * use the same 8.dp horizontal padding and spacing, and give each cell weight 1f.
 */
package com.dranero.android.browsecommons.compose.discounttablecomponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.browsecommons.compose.pricecomponent.PriceComponent

import unnamed.DiscountTableHeaderProps
import unnamed.DiscountTableItemViewProps
import unnamed.DiscountTableViewProps
import unnamed.PriceStyle
import unnamed.WorkSansTextStyles

/**
 * The elevation default reads a dimension resource, so it is resolved during composition from the
 * current resources.
 */
@Composable
fun DiscountTableComponent(
    modifier: Modifier = Modifier,
    props: DiscountTableViewProps,
    elevation: Dp = dimensionResource(id = R.dimen.bz_elevation_1)
) {
    // An empty item list produces nothing at all, not even the header row, so zero items means
    // this composable draws nothing.
    if (props.items.isNotEmpty()) {
        // A 0.dp corner radius gives the card square corners while keeping its elevation shadow.
        Card(
            modifier = modifier
                .testTag("discount_table")
                .fillMaxWidth(),
            shape = RoundedCornerShape(0.dp),
            elevation = elevation
        ) {
            Column(
                modifier = Modifier
                    .testTag("discount_table_list")
                    .fillMaxWidth()
            ) {
                // The header is drawn once, before any row, and gets the same flag as the rows so
                // the optional fourth column appears in both or in neither.
                HeaderRowComponent(
                    headerProps = props.header,
                    shouldShowPricePerUnit = props.shouldShowPricePerUnit
                )

                // Rows follow list order, and each one draws its own divider, so n items give n
                // dividers, including one directly under the header.
                props.items.forEach { item ->
                    DataRowComponent(
                        propsItem = item,
                        shouldShowPricePerUnit = props.shouldShowPricePerUnit
                    )
                }
            }
        }
    }
}

@Composable
private fun HeaderRowComponent(
    modifier: Modifier = Modifier,
    headerProps: DiscountTableHeaderProps,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
    shouldShowPricePerUnit: Boolean = false,
) {
    Row(
        modifier = modifier
            .testTag("discount_table_header")
            .fillMaxWidth()
            .padding(8.dp),
        verticalAlignment = verticalAlignment,
        horizontalArrangement = horizontalArrangement
    ) {

        // This 10.dp spacer and the 8.dp gap after it match the start of each data row, so the
        // weighted columns begin at the same x position in the header and in the rows.
        Spacer(modifier = Modifier.size(10.dp))
        Text(
            modifier = Modifier
                .testTag("discount_table_header_quantity")
                .weight(1f),
            text = stringResource(id = headerProps.quantityString),
            fontWeight = FontWeight.Medium,
            style = WorkSansTextStyles.labelLarge
        )
        Text(
            modifier = Modifier
                .testTag("discount_table_header_savings_text")
                .weight(1f),
            text = stringResource(id = headerProps.discountString),
            fontWeight = FontWeight.Medium,
            style = WorkSansTextStyles.labelLarge
        )
        Text(
            modifier = Modifier
                .testTag("discount_table_header_price_text")
                .weight(1f),
            text = stringResource(id = headerProps.priceString),
            fontWeight = FontWeight.Medium,
            style = WorkSansTextStyles.labelLarge
        )
        // When the flag is false, three weighted columns share the width equally. When it is true,
        // a fourth is added and each column takes a quarter of the width.
        when (shouldShowPricePerUnit) {
            // pricePerUnitString is used as a format resource, with priceUnit filled in as its
            // argument.
            true -> Text(
                modifier = Modifier
                    .testTag("discount_table_header_price_per_unit_text")
                    .weight(1f),
                text = stringResource(
                    headerProps.pricePerUnitString,
                    headerProps.priceUnit
                ),
                fontWeight = FontWeight.Medium,
                style = WorkSansTextStyles.labelLarge
            )
            false -> Unit
        }
    }
}

@Composable
private fun DataRowComponent(
    modifier: Modifier = Modifier,
    propsItem: DiscountTableItemViewProps,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
    shouldShowPricePerUnit: Boolean = false,
) {
    // The divider and the row are stacked, so the divider sits at the top of the row
    Box(
        modifier = modifier
            .testTag("discount_table_row")
            .fillMaxWidth()
    ) {
        // The surrounding Box has no padding, so the divider is not inset by the row's 8.dp
        // horizontal padding.
        Divider(
            modifier = Modifier
                .testTag("discount_table_row_divider"),
            color = colorResource(id = R.color.bz_color_interface_surface_secondary),
            thickness = 1.dp
        )
        // The vertical padding here is 4.dp, against 8.dp in the header, so data rows are shorter
        // than the header row.
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = verticalAlignment,
            horizontalArrangement = horizontalArrangement
        ) {
            Spacer(modifier = Modifier.size(10.dp))
            Text(
                modifier = Modifier
                    .testTag("discount_table_row_quantity")
                    .weight(1f),
                text = propsItem.quantity.asString(),
                style = WorkSansTextStyles.labelLarge,
                color = colorResource(id = R.color.material_grey_900)
            )
            Text(
                modifier = Modifier
                    .testTag("discount_table_row_savings_text")
                    .weight(1f),
                text = propsItem.discount.asString(),
                style = WorkSansTextStyles.labelLarge,
                color = colorResource(id = R.color.material_grey_900)
            )
            // The price cell is a PriceComponent rather than plain text, with the original price
            // set smaller than the real price (12f versus 14f).
            PriceComponent(
                modifier = Modifier
                    .testTag("discount_table_row_price_component")
                    .weight(1f),
                props = propsItem.price,
                style = PriceStyle(
                    originalPriceTextSize = 12f,
                    realPriceTextSize = 14f
                )
            )
            when (shouldShowPricePerUnit) {
                // A null pricePerUnit becomes an empty string. The cell still takes its weighted
                // share of the width, so the row keeps four columns aligned with the header.
                true -> Text(
                    modifier = Modifier
                        .testTag("discount_table_row_price_per_unit_text")
                        .weight(1f),
                    text = propsItem.pricePerUnit?.asString().orEmpty(),
                    style = WorkSansTextStyles.labelLarge.copy(
                        color = colorResource(id = R.color.bz_color_semantic_success_text)
                    )
                )
                false -> Unit
            }
        }
    }
}
