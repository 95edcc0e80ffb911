/*
 * Renders OutOfStock in four Compose previews covering combinations of isMessaging and a link
 * callback that is either an empty lambda or null, so each variant can be inspected in the IDE.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.outofstock

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun OutOfStockPreview() {
    OutOfStock(
        props = OutOfStockProps(true),
        actions = OutOfStockActions({}),
    )
}

@Preview
@Composable
internal fun OutOfStockNoMessagePreview() {
    OutOfStock(
        props = OutOfStockProps(false),
        actions = OutOfStockActions({}),
    )
}

@Preview
@Composable
internal fun OutOfStockNoLinkPreview() {
    // A null link, unlike the empty lambda in the previews above, supplies no link action at all.
    OutOfStock(
        props = OutOfStockProps(true),
        actions = OutOfStockActions(null),
    )
}

@Preview
@Composable
internal fun OutOfStockPillOnlyPreview() {
    val props = OutOfStockProps(isMessaging = false)
    val actions = OutOfStockActions(outOfStockLink = null)
    OutOfStock(
        props = props,
        actions = actions
    )
}
