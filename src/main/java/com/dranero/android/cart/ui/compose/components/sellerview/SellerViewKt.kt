/*
 * Renders one seller's header in the cart: a clickable row with a circular seller image, the
 * seller name with a quantity badge and an optional subtotal line, followed by an order-limit
 * block. All data comes from SellerViewProps and every user interaction is forwarded to
 * SellerViewActions, so the composable keeps no state of its own beyond one remembered lambda. The
 * preview functions at the end wrap preview content in AppThemePreview for design-time rendering.
 */
package com.dranero.android.cart.ui.compose.components.sellerview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.beescustomerdsm.components.asyncimage.AsyncImageComponent
import com.dranero.android.beesdsm.beescustomerdsm.components.asyncimage.ImageProps
import com.dranero.android.cart.ui.compose.cart.components.OrderLimitView
import com.dranero.android.cart.ui.compose.components.LinedTextWithBadgeCounter
import com.dranero.android.cartcheckout.commons.core.compose.AppThemePreview
import com.dranero.android.cartcheckout.commons.utilities.compose.ShimmerText
import com.dranero.android.cartcheckout.commons.utilities.compose.TextStyles
import unnamed.LinedTextWithBadgeCounterProps
import unnamed.OrderLimitActions
import unnamed.OrderLimitState
import unnamed.R
import unnamed.SellerViewProps

/**
 * The opt-in is required because testTagsAsResourceId, set on the row below, is an experimental
 * Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SellerView(props: SellerViewProps, actions: SellerViewActions) {
    // The context is read here only to turn the seller icon dimension resource into pixels for the
    // image request.
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The whole row is the tap target and reports the current props.seller;
        // testTagsAsResourceId exposes the test tags in this subtree as resource ids for UI
        // automation tools.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 1.dp)
                .clickable { actions.onSellerClick(props.seller) }
                .testTag("seller_view")
                .semantics { testTagsAsResourceId = true },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 48dp circular Surface supplies the elevation, while the image is clipped to a
            // circle again so its content stays inside the rounded outline.
            Surface(
                modifier = Modifier.size(48.dp),
                shape = CircleShape,
                elevation = 2.dp
            ) {
                // Width and height both read R.dimen.seller_icon_size, so the image is always
                // requested as a square of that many pixels.
                AsyncImageComponent(
                    modifier = Modifier
                        .clip(CircleShape)
                        .fillMaxSize()
                        .testTag("seller_icon"),
                    imageProps = ImageProps(
                        url = props.seller.imageURL,
                        contentDescription = props.seller.name,
                        imageWidth = context.resources.getDimensionPixelSize(R.dimen.seller_icon_size),
                        imageHeight = context.resources.getDimensionPixelSize(R.dimen.seller_icon_size),
                        placeholder = R.drawable.seller_placeholder
                    ),
                )
            }
            // The label resource is passed as the format argument of seller_subtotal, and the
            // result is later joined to props.subtotalText with one space between them.
            val subtotal = stringResource(id = R.string.seller_subtotal, stringResource(id = R.string.seller_subtotal_label))
            Spacer(modifier = Modifier.width(8.dp))
            Column {
                // The badge shows props.quantity next to the seller name.
                LinedTextWithBadgeCounter(
                    props = LinedTextWithBadgeCounterProps(
                        text = props.seller.name,
                        textStyle = TextStyles.Body,
                        counterQuantity = props.quantity,
                        textTestTag = "seller_name"
                    )
                )
                // With showSubtotal false, neither the 4dp spacer nor the subtotal text is
                // emitted, so the column holds only the name.
                if (props.showSubtotal) {
                    Spacer(modifier = Modifier.height(4.dp))
                    // isSubtotalLoading is handed to ShimmerText as isLoading, so the loading
                    // display is left to that component.
                    ShimmerText(
                        text = "$subtotal ${props.subtotalText}",
                        style = TextStyles.bodyWithColor(colorResource(id = R.color.seller_subtotal_text)),
                        testTag = "subtotal_text",
                        isLoading = props.isSubtotalLoading
                    )
                }
            }
        }
        // Both enable flags come from seller.configurationSeller, while the limit values come
        // straight from the seller.
        OrderLimitView(
            orderLimit = OrderLimitState(
                orderMaxLimitEnabled = props.seller.configurationSeller.showOrderLimit,
                minimumOrderEnabled = props.seller.configurationSeller.showMinimumOrder,
                orderMaxLimit = props.seller.orderLimit,
                minimumOrder = props.seller.minimumOrder,
                isMinimumOrderDetailedMessageEnabled = props.seller.isMinimumOrderDetailedMessageEnabled

            ),
            actions = OrderLimitActions(remember(actions) { { actions.onOrderLimitClick() } })
        )
    }
}

/**
 * Each preview renders its helper's content inside AppThemePreview.
 */
@Preview
@Composable
private fun SellerViewPreview() {
    AppThemePreview {
        sellerViewPreviewContent()
    }
}

/**
 * Same theme wrapper as above, around the minimum-order preview content.
 */
@Preview
@Composable
private fun SellerViewPreviewWithMinimumOrder() {
    AppThemePreview {
        sellerViewPreviewContentWithMinimumOrder()
    }
}

/**
 * Same theme wrapper as above, around the order-limit preview content.
 */
@Preview
@Composable
private fun SellerViewPreviewWithOrderLimit() {
    AppThemePreview {
        sellerViewPreviewContentWithOrderLimit()
    }
}
