/*
 * Renders an invoice's products as one card: a heading, then one block per InvoiceItem, with
 * dividers between blocks. InvoiceProductList owns the card and loops over the items, and
 * InvoiceProductItem lays out a single item as its name, its description, an optional code row and
 * a row of quantity, unit price and total. Every item value is shown as the string it already
 * holds, so nothing is formatted or computed here. Spacing, colours, text and font weights come
 * from app resources, BeesTypography and BeesFontSize.
 */
package com.dranero.android.fintech.invoice.presentation.invoicedetail.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.fintech.invoice.utils.BeesTheme
import unnamed.BeesFontSize
import unnamed.BeesTypography
import unnamed.InvoiceItem
import com.dranero.android.fintech.invoice.R

@Composable
fun InvoiceProductList(
    items: List<InvoiceItem>
) {
    // The card wraps its content height. Its top padding uses itemSpacing, while start, end and
    // bottom use contentPadding.
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .padding(
                start = dimensionResource(id = R.dimen.contentPadding),
                top = dimensionResource(id = R.dimen.itemSpacing),
                end = dimensionResource(id = R.dimen.contentPadding),
                bottom = dimensionResource(id = R.dimen.contentPadding)
            ),
        elevation = dimensionResource(id = R.dimen.cardElevation),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.cardCornerRadius))
    ) {
        Column {
            Text(stringResource(id = R.string.productListTitle), style = BeesTypography.current.heading, modifier = Modifier.padding(dimensionResource(id = R.dimen.contentPadding)))
            // Items are drawn in list order. An empty list leaves only the heading inside the
            // card.
            items.forEachIndexed { index, item ->
                InvoiceProductItem(item = item)

                // Dividers go only between items. With three items, lastIndex is 2, so dividers
                // follow indices 0 and 1 and none follows the last. A single item gets no divider.
                if (index < items.lastIndex) {
                    Divider(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.contentPadding)))
                }
            }
        }
    }
}

@Composable
fun InvoiceProductItem(item: InvoiceItem) {
    // Each item block is padded on all sides by contentPadding, so the dividers sit inside that
    // spacing rather than touching the text.
    Column(
        modifier = Modifier.padding(dimensionResource(id = R.dimen.contentPadding))
    ) {
        // The name and the total use the same emphasised bodySm style with workSansFontFamily, so
        // the two stand out from the secondary-coloured description.
        Text(
            text = item.name,
            modifier = Modifier,
            style = BeesTypography.current.bodySm.copy(color = colorResource(id = R.color.textPrimary), fontWeight = FontWeight(integerResource(BeesFontSize.emphasisWeight)), fontFamily = workSansFontFamily)
        )
        Text(
            text = item.description,
            modifier = Modifier.fillMaxWidth(),
            style = BeesTypography.current.bodyMd.copy(color = colorResource(id = R.color.textSecondary))
        )

        // The labelled code row is only shown when the item has a code
        if (item.code.isNotEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label and code pass fontWeight as a Text parameter instead of inside the
                // copied style. The explicit parameter takes precedence over the style's weight,
                // giving the label labelWeight and the code emphasisWeight.
                Text(modifier = Modifier.padding(end = dimensionResource(R.dimen.labelSpacing)), text = stringResource(R.string.codeLabel), style = BeesTypography.current.bodyMd.copy(color = colorResource(id = R.color.textSecondary)), fontWeight = FontWeight(integerResource(BeesFontSize.labelWeight)))
                Text(text = item.code, style = BeesTypography.current.bodyMd.copy(color = colorResource(id = R.color.textPrimary)), fontWeight = FontWeight(integerResource(BeesFontSize.emphasisWeight)))
            }
        }

        // Only a top inset of itemSpacing separates this row from the text above. SpaceBetween
        // puts the quantity at the start edge and the total at the end, with equal gaps on either
        // side of the unit price.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, dimensionResource(id = R.dimen.itemSpacing), 0.dp, 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = item.quantity,
                modifier = Modifier,
                style = BeesTypography.current.bodyMd.copy(color = colorResource(id = R.color.textPrimary))
            )
            Text(
                text = item.unitPrice,
                modifier = Modifier,
                style = BeesTypography.current.bodyMd.copy(color = colorResource(id = R.color.textPrimary))
            )
            Text(
                text = item.totalPrice,
                modifier = Modifier,
                style = BeesTypography.current.bodySm.copy(color = colorResource(id = R.color.textPrimary), fontWeight = FontWeight(integerResource(BeesFontSize.emphasisWeight)), fontFamily = workSansFontFamily)
            )
        }
    }
}

@Composable
@Preview(showSystemUi = true)
fun ProductListPreview() {
    BeesTheme {
        // The preview passes an empty list, so it shows only the card with its heading, with no
        // item blocks or dividers.
        InvoiceProductList(emptyList())
    }
}
