/*
 * Renders an invoice's total summary as a full-width block on a background colour, with one
 * label/value row per item, each styled by that item's highlight string. InvoiceTotalSummary walks
 * the items, passes each highlight to getStyle to pick a text style, and then hands label, value
 * and style to SummaryItem. SummaryItem draws both texts of a row in that single style. The
 * preview shows the block with no items.
 */
package com.dranero.android.fintech.invoice.presentation.invoicedetail.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.fintech.invoice.utils.BeesTheme
import unnamed.BeesTypography
import unnamed.InvoiceTotalSummary
import unnamed.R

@Composable
fun InvoiceTotalSummary(totalSummary: InvoiceTotalSummary) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.total_summary_background))
            .padding(
                start = dimensionResource(id = R.dimen.total_summary_padding),
                end = dimensionResource(id = R.dimen.total_summary_padding),
                top = dimensionResource(id = R.dimen.total_summary_padding),
                bottom = dimensionResource(id = R.dimen.total_summary_padding),
            )
    ) {
        // Rows appear in list order. An empty list leaves only the padded background.
        totalSummary.items.forEach { item ->
            SummaryItem(
                label = item.label,
                value = item.value,
                style = getStyle(item.highlight)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewTotalSummary() {
    BeesTheme {
        // With an empty list the preview shows only the background and padding.
        InvoiceTotalSummary(InvoiceTotalSummary(items = listOf()))
    }
}

@Composable
fun getStyle(type: String?): TextStyle {
    // Matching is exact and case-sensitive, so "green", "Total" or null all fall to the else
    // branch, which uses the medium body style in the default text colour.
    return when (type) {
        "GREEN" -> {
            BeesTypography.current.body
                .copy(color = colorResource(id = R.color.total_summary_green))
        }
        "TOTAL" -> {
            BeesTypography.current.headline
                .copy(color = colorResource(id = R.color.total_summary_total))
        }
        else -> {
            BeesTypography.current.bodyMd
                .copy(color = colorResource(id = R.color.total_summary_text))
        }
    }
}

@Composable
fun SummaryItem(label: String, value: String, style: TextStyle) {
    // Each row's top padding also separates the first row from the column's own top padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.total_summary_item_spacing)),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = label,
            style = style
        )
        // SpaceBetween pushes this value to the right edge. Sharing the label's style means a
        // "TOTAL" row shows both label and value as headlines.
        Text(
            text = value,
            style = style
        )
    }
}
