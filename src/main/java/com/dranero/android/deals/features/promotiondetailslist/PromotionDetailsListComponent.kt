/*
 * Renders a vertical list of promotion details, each a resource-based title above a plain-text
 * value. PromotionDetailsListComponent walks the list and routes every entry to
 * PromotionDetailsListItem, wrapping it in ExpandableViewComponent when the entry's isExpandable
 * flag is set. The item's list position flows into test tags so UI tests can address each row.
 * Three previews cover a mixed list, a single long expandable entry and a single short expandable
 * entry.
 */
package com.dranero.android.deals.features.promotiondetailslist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.dranero.android.browsecommons.compose.expandableviewcomponent.ExpandableViewComponent
import com.dranero.android.deals.R

import unnamed.PromotionDetailsProps

@Composable
fun PromotionDetailsListComponent(promotionDetailsList: List<PromotionDetailsProps>) {
    // An empty list makes any() false, so nothing is emitted at all, not even the padded Column.
    if (promotionDetailsList.any()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.dp_10),
                    vertical = dimensionResource(id = R.dimen.dp_10)
                )
        ) {
            // The index is only used to build per-row test tags; for example, the second entry
            // gets tags ending in _1.
            promotionDetailsList.forEachIndexed { index, promotionDetails ->
                if (promotionDetails.isExpandable) {
                    // Expandable and plain branches render the identical item; the only difference
                    // is the ExpandableViewComponent wrapper around it.
                    ExpandableViewComponent {
                        PromotionDetailsListItem(
                            index = index,
                            promotionDetails
                        )
                    }
                } else {
                    PromotionDetailsListItem(
                        index = index,
                        promotionDetails
                    )
                }
            }
        }
    }
}

/**
 * props.title is a string resource id resolved here, while props.value is shown as given, so
 * callers must pass already-formatted value text.
 */
@Composable
fun PromotionDetailsListItem(index: Int, props: PromotionDetailsProps) {
    Column {
        // The font size takes the raw number of a dimension resource and reinterprets it as sp, so
        // the value stored in resources is used as the sp amount.
        Text(
            text = stringResource(id = props.title),
            fontSize = dimensionResource(id = R.dimen.sp_14).value.sp,
            fontWeight = FontWeight.W600,
            fontFamily = Font(R.font.gustavo_book).toFontFamily(),
            color = colorResource(id = R.color.dp_cart_content_table_text_color),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("promotion_details_title_${index}")
        )
        // An empty Spacer whose top padding creates the vertical gap between title and value.
        Spacer(
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.dp_04)
            )
        )
        Text(
            text = props.value,
            fontSize = dimensionResource(id = R.dimen.sp_12).value.sp,
            fontFamily = Font(R.font.gustavo_light).toFontFamily(),
            color = colorResource(id = R.color.c_176377),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("promotion_details_description_${index}")
        )
    }
}

/**
 * Mixes two non-expandable entries with a long expandable one to show both branches in one list.
 */
@Preview
@Composable
fun PromotionDetailsPreview() {
    PromotionDetailsListComponent(
        listOf(
            PromotionDetailsProps(
                title = R.string.v_promotion_title_in_cart_offer,
                value = "Order 4 or more Corona Extra, 6 pk, 12 oz bottles, Gets $5.68 Off."
            ),
            PromotionDetailsProps(
                title = R.string.v_promotion_earn_in_cart,
                value = "Buy 4 or more Seven Up 16oz Bottles, get 1 A free or B free."
            ),
            PromotionDetailsProps(
                title = R.string.v_promotion_details_where_to_buy,
                value = "Barefoot Carbernet Sauvignon 750ml Barefoot Merlot 750ml Bottle Barefoot Chardonnay 750ml Bottle Barefoot White Zinfandel 750ml Chardonnay 750ml Bottle Barefoot White Zinfandel 750ml Chardonnay 750ml Bottle Barefoot White Zinfandel 750ml C  hardonnay 750ml Bottle Barefoot White Zinfandel 750ml ",
                isExpandable = true
            )
        )
    )
}

/**
 * A single expandable entry with moderately long text, checking the wrapper when it is the only
 * row.
 */
@Preview
@Composable
fun PromotionDetailsPreview2() {
    PromotionDetailsListComponent(
        listOf(
            PromotionDetailsProps(
                title = R.string.v_promotion_details_where_to_buy,
                value = "Barefoot Carbernet Sauvignon 750ml Barefoot Merlot 750ml Bottle Barefoot Chardonnay 750ml Bottle Barefoot White Zinfandel 750ml ",
                isExpandable = true
            )
        )
    )
}

/**
 * An expandable entry whose text is short, showing the wrapper with little content.
 */
@Preview
@Composable
fun PromotionDetailsPreview3() {
    PromotionDetailsListComponent(
        listOf(
            PromotionDetailsProps(
                title = R.string.v_promotion_title_in_cart_offer,
                value = "Order 4 or more Corona Extra, 6 pk, 12 oz bottles, Gets $5.68 Off.",
                isExpandable = true
            )
        )
    )
}
