/*
 * Previews a product cell that carries the unit-of-measure label, once with a short container
 * quantity and once with a long one aimed at the label's width and line limits. Each preview first
 * restarts dependency injection through startDIForPreview and only then composes
 * ProductCellComponent. Its props come from productCellProps, which fixes the price, promo and
 * quantifier so that only the title, volume text and container quantity vary.
 */
package com.dranero.android.browsecommons.compose.variantlabelcomponent

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.text.TextProps
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellComponent
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.sdk.network.di.SDKNetworkModuleDI

import java.util.Locale

import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.context.unloadKoinModules

import unnamed.ComponentProps
import unnamed.UnitOfMeasureProps
import unnamed.VolumeProps

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PreviewProductCellWithVariantLabelComponentSingleLine() {
    startDIForPreview()

    ProductCellComponent(
        modifier = Modifier.width(600.dp).height(300.dp).padding(16.dp),
        productCellProps = productCellProps(
            productTitle = "Corona bottle 3",
            productAmount = "1x6 Unit • 330ml bottle 3",
            containerQuantity = "Unit",
        ),
    )
}

/**
 * Uses the same size and the same other props as the single-line preview. Only the container
 * quantity is lengthened, so any change in the rendered label comes from that text alone.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PreviewProductCellWithVariantLabelMaxLines2() {
    startDIForPreview()

    ProductCellComponent(
        modifier = Modifier.width(600.dp).height(300.dp).padding(16.dp),
        productCellProps = productCellProps(
            productTitle = "Corona bottle 3",
            productAmount = "1x6 Unit • 330ml bottle 3",
            containerQuantity = "1x6 Unit • 330ml bottle - Test max lines 2 and max width",
        ),
    )
}

/**
 * Builds a ProductCellProps typed on Unit, with item set to Unit. The three arguments become the
 * title identifier, the shown volume text and the container quantity wrapped as TextProps.Text.
 */
private fun productCellProps(productTitle: String, productAmount: String, containerQuantity: String): ProductCellProps<Unit> {
    return ProductCellProps(
        title = ComponentProps(
            identifier = productTitle,
        ),
        volume = VolumeProps(
            value = productAmount,
            showVolume = true,
        ),
        price = Price.PostOffPrice(
            priceValue = 40.0,
            pricePerUnitValue = 32.0,
            locale = Locale.US,
        ),
        promoTag = ComponentProps(
            identifier = "Buy 10 and get 4.",
        ),
        rightActionProps = QuantityProps.AddQuantifier(
            AddQuantifierProps(),
        ),
        unitOfMeasureProps = UnitOfMeasureProps(
            containerQuantity = TextProps.Text(containerQuantity),
        ),
        itemId = "",
        item = Unit,
    )
}

// Restarts Koin with the network module so previews can resolve their dependencies
fun startDIForPreview() {
    // Stopping first lets this run again on every recomposition and across previews without
    // calling startKoin on a context that is already started, which Koin rejects.
    stopKoin()
    startKoin { }
    // Unloading before loading means the network module is loaded from a clean state each time
    // rather than registered on top of an earlier load.
    unloadKoinModules(SDKNetworkModuleDI.module)
    loadKoinModules(SDKNetworkModuleDI.module)
}
