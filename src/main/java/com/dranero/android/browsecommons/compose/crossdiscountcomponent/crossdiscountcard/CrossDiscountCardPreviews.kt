/*
 * Renders a sample card in the IDE preview with a title, a price and a show-more label. Before
 * composing, it restarts Koin and reloads the network module.
 */
package com.dranero.android.browsecommons.compose.crossdiscountcomponent.crossdiscountcard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.sdk.network.di.SDKNetworkModuleDI

import java.util.Locale

import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.context.unloadKoinModules

import unnamed.CrossDiscountSection
import unnamed.LabelProps

/**
 * The fixed 600dp width gives the preview the same layout regardless of the preview device's
 * screen.
 */
private val previewModifier = Modifier
    .width(600.dp)
    .padding(16.dp)

@Preview(
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun ProductComponentPreview() {
    startDIForPreview()

    val props = CrossDiscountSection(
        title = LabelProps("Johnnie Walker Black Label 1.75l"),
        price = Price.DiscountRanges(836.0, 1913.0, Locale.US),
        showMore = LabelProps("Show details")
    )
    CrossDiscountCardComponent(
        props = props,
        modifier = previewModifier
    )
}

private fun startDIForPreview() {
    // Koin is stopped first because startKoin fails if a context is already running, as it is when
    // the preview renders again.
    stopKoin()
    startKoin {
    }
    // Unloading before loading drops any earlier registration of the module, so its definitions
    // are added only once.
    unloadKoinModules(SDKNetworkModuleDI.module)
    loadKoinModules(SDKNetworkModuleDI.module)
}
