/*
 * Draws the multi-seller cart overview from OverviewViewState and sends taps to
 * OverviewActionViewState. OverviewContent builds a header from the overview's labels and caption,
 * then one OverviewSellerItem card for each seller, wiring each card's props and actions.
 * OverviewEmptyScreen is the separate screen for when there are no sellers' carts.
 */
package com.dranero.android.cart.ui.compose.overview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.dranero.android.cart.R
import unnamed.OverviewActionViewState
import unnamed.OverviewSellerItemActions
import unnamed.OverviewSellerItemProps
import unnamed.OverviewViewState

/**
 * The multi-seller overview: the totals of all carts, then one card a seller's cart; its button
 * opens that cart, a tap on the seller opens the seller's store.
 */
@Composable
fun OverviewContent(viewState: OverviewViewState, actionViewState: OverviewActionViewState) {
    val overview = viewState.overview
    // The seller count passed on to proceedToCart comes from the length of the sellers list, not
    // from cartOverview.sellerQuantity, so the two can differ if the data does.
    val sellerQuantity = overview.sellers.size
    val padding = dimensionResource(id = R.dimen.cart_overview_padding)
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(padding)
    ) {
        item {
            Column(modifier = Modifier.padding(padding)) {
                // The header joins the two ready-made labels with a middle dot, e.g. "2 sellers ·
                // 5 products" when the labels are those texts.
                Text(
                    text = "${overview.cartOverview.sellerQuantityLabel} · ${overview.cartOverview.productsQuantityLabel}",
                    fontWeight = FontWeight.Bold
                )
                Text(text = overview.cartOverview.caption)
            }
        }
        // One card for each seller in list order; summaryDynamic comes from the seller's own flag.
        items(overview.sellers) { seller ->
            OverviewSellerItem(
                props = OverviewSellerItemProps(
                    seller = seller,
                    localeFormatter = viewState.localeFormatter,
                    summaryDynamic = seller.summaryDynamicEnabled
                ),
                actions = OverviewSellerItemActions(
                    onProceedClick = { actionViewState.proceedToCart(it.id, it.vendorId, sellerQuantity) },
                    onSellerClick = actionViewState.onSellerClick
                )
            )
        }
    }
}

/**
 * Draws one seller's card: the vendor id as a tappable title, the product count and formatted
 * subtotal, and the go-to-cart button; each tap passes the whole Seller to its action.
 */
@Composable
private fun OverviewSellerItem(props: OverviewSellerItemProps, actions: OverviewSellerItemActions) {
    val seller = props.seller
    val padding = dimensionResource(id = R.dimen.cart_overview_padding)
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = padding)) {
        Column(modifier = Modifier.padding(padding)) {
            Text(
                text = seller.vendorId,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.clickable { actions.onSellerClick(seller) }
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    // productQuantity is both the count that picks the plural form and the number
                    // put in the text, e.g. 1 picks the singular form and 3 the plural one.
                    Text(
                        text = pluralStringResource(
                            id = R.plurals.cart_overview_products,
                            count = seller.overview.productQuantity,
                            seller.overview.productQuantity
                        )
                    )
                    // The subtotal is formatted by the same locale formatter the view state
                    // carries for every card.
                    Text(text = props.localeFormatter.format(seller.overview.subtotalValue))
                }
                // The button and the title tap call different actions, proceeding to the cart
                // versus opening the seller.
                Button(onClick = { actions.onProceedClick(seller) }) {
                    Text(text = stringResource(id = R.string.cart_overview_go_to_cart))
                }
            }
        }
    }
}

/**
 * No seller has a cart with products.
 */
@Composable
fun OverviewEmptyScreen() {
    // Reuses the empty cart title and description strings of the cart screen, with no button.
    Column(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(id = R.dimen.cart_overview_padding)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(id = R.string.cart_overview_empty_title), fontWeight = FontWeight.Bold)
        Text(text = stringResource(id = R.string.cart_overview_empty_description))
    }
}
