/*
 * Renders the ParCard composable in fixed sample states for design-time previews, and shows ParAdd
 * and ParQuantifier on their own. Each ParCard preview calls startDIForPreview before composing
 * the card. It then passes a ParCardProps that varies the trade flag, out-of-stock flag, price and
 * volume, along with a fresh ParCardState and a default AddQuantifierStyle. The ParAdd and
 * ParQuantifier previews never touch Koin.
 */
package com.dranero.android.rio.presentation.component.compose.card

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockProps
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.AddQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.browsecommons.shared_components.Price2
import com.dranero.android.sdk.network.di.SDKNetworkModuleDI

import java.util.Locale

import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.context.unloadKoinModules

import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierStyle
import unnamed.ComponentProps
import unnamed.ParCardProps
import unnamed.ParCardState
import unnamed.VolumeProps

/**
 * Baseline card with only a title set, so every other ParCardProps field, including isInTrade,
 * keeps its default.
 */
@Composable
fun ParCardParOffPreview() {
    // This is a plain call in the composable body, so it runs on each composition of this
    // function, not once, and rebuilds the Koin container every time.
    startDIForPreview()
    ParCard(
        Modifier.padding(16.dp),
        cardProps = ParCardProps(
            componentProps = ComponentProps(title = "Beer Mix & Match"),
        ),
        quantifierState = ParCardState(),
        quantifierStyle = AddQuantifierStyle()
    )
}

/**
 * Same as the baseline except isInTrade = true, so the two previews can be compared side by side.
 */
@Composable
fun ParCardParOnPreview() {
    startDIForPreview()
    ParCard(
        Modifier.padding(16.dp),
        cardProps = ParCardProps(
            componentProps = ComponentProps(title = "Beer Mix & Match"),
            isInTrade = true
        ),
        quantifierState = ParCardState(),
        quantifierStyle = AddQuantifierStyle()
    )
}

/**
 * Out of stock with trade explicitly off; pairs with the next preview, which differs only in
 * isInTrade.
 */
@Composable
fun ParCardOutOfStockParOFFPreview() {
    startDIForPreview()
    ParCard(
        Modifier.padding(16.dp),
        cardProps = ParCardProps(
            componentProps = ComponentProps(title = "Beer Mix & Match"),
            isInTrade = false,
            outOfStockProps = OutOfStockProps(true)
        ),
        quantifierState = ParCardState(),
        quantifierStyle = AddQuantifierStyle()
    )
}

@Composable
fun ParCardOutOfStockParONPreview() {
    startDIForPreview()
    ParCard(
        Modifier.padding(16.dp),
        cardProps = ParCardProps(
            componentProps = ComponentProps(title = "Beer Mix & Match"),
            isInTrade = true,
            outOfStockProps = OutOfStockProps(true)
        ),
        quantifierState = ParCardState(),
        quantifierStyle = AddQuantifierStyle()
    )
}

/**
 * Discounted price in US locale, plus a tap quantifier built from four positional arguments whose
 * meanings are defined by TapQuantifierProps.
 */
@Composable
fun ParCardPricePreview() {
    startDIForPreview()
    ParCard(
        Modifier.padding(16.dp),
        cardProps = ParCardProps(
            componentProps = ComponentProps(title = "Beer Mix & Match"),
            isInTrade = false,
            priceProps = Price2.PostOffPrice(currentPrice = 15.54, discountPrice = 14.54, locale = Locale.US),
            addQuantifierProps = AddQuantifierProps(
                TapQuantifierProps(7, true, true, true)
            ),
        ),
        quantifierState = ParCardState(),
        quantifierStyle = AddQuantifierStyle()
    )
}

/**
 * Combines title, discounted price, volume and out-of-stock; the next preview differs only in
 * isInTrade.
 */
@Composable
fun ParCardFullParOFFPreview() {
    startDIForPreview()
    ParCard(
        Modifier.padding(16.dp),
        cardProps = ParCardProps(
            componentProps = ComponentProps(title = "Beer Mix & Match"),
            priceProps = Price2.PostOffPrice(currentPrice = 15.54, discountPrice = 14.54, locale = Locale.US),
            volumeProps = VolumeProps("4x6 Units · 12oz Bottle", true),
            isInTrade = false,
            outOfStockProps = OutOfStockProps(true),
        ),
        quantifierState = ParCardState(),
        quantifierStyle = AddQuantifierStyle()
    )
}

@Composable
fun ParCardFullParONPreview() {
    startDIForPreview()
    ParCard(
        Modifier.padding(16.dp),
        cardProps = ParCardProps(
            componentProps = ComponentProps(title = "Beer Mix & Match"),
            priceProps = Price2.PostOffPrice(currentPrice = 15.54, discountPrice = 14.54, locale = Locale.US),
            volumeProps = VolumeProps("4x6 Units · 12oz Bottle", true),
            isInTrade = true,
            outOfStockProps = OutOfStockProps(true),
        ),
        quantifierState = ParCardState(),
        quantifierStyle = AddQuantifierStyle()
    )
}

/**
 * Uses SimplePrice instead of PostOffPrice, with its second positional argument equal to the
 * current price, and does not mark the card out of stock.
 */
@Composable
fun ParCardVolumePreview() {
    startDIForPreview()
    ParCard(
        Modifier.padding(16.dp),
        cardProps = ParCardProps(
            componentProps = ComponentProps(title = "Beer Mix & Match"),
            isInTrade = false,
            priceProps = Price2.SimplePrice(currentPrice = 15.54, 15.54, locale = Locale.US),
            volumeProps = VolumeProps("4x6 Units · 12oz Bottle", true),
        ),
        quantifierState = ParCardState(),
        quantifierStyle = AddQuantifierStyle()
    )
}

/**
 * Shows ParAdd directly with default props and no-op-default actions, so it needs no Koin setup.
 */
@Composable
fun ParAddPreview() {
    ParAdd(
        quantity = 12,
        addQuantifierProps = AddQuantifierProps(),
        addQuantifierActions = AddQuantifierActions(),
    )
}

/**
 * Shows ParQuantifier with only a quantity, relying on its defaults for everything else.
 */
@Composable
fun ParQuantifierPreview() {
    ParQuantifier(
        quantity = 21
    )
}

// Restarts Koin and reloads the network module so the previews can resolve their dependencies
fun startDIForPreview() {
    // Stopping first lets startKoin run again on repeated calls, because Koin rejects a start
    // while a global application already exists.
    stopKoin()
    // The empty block registers no modules at startup; the network module is added afterwards.
    startKoin {
    }

    val module = SDKNetworkModuleDI
    // Unloading before loading leaves one loaded copy of this module's definitions even when the
    // function is called many times.
    unloadKoinModules(module.module)
    loadKoinModules(module.module)
}
