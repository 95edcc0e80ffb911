/*
 * Builds a sample cross-discount with a progress counter and a card priced as a discount range,
 * and renders it in a padded frame. Koin is restarted first so the components can resolve their
 * dependencies.
 */
package com.dranero.android.browsecommons.compose.crossdiscountcomponent

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dranero.android.browsecommons.compose.crossdiscountcomponent.progressbarcounter.ProgressCounterProps
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.sdk.network.di.SDKNetworkModuleDI
import java.util.Locale
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.context.unloadKoinModules
import unnamed.ComponentProps
import unnamed.CrossDiscountSection as CrossDiscountCardProps
import unnamed.CrossDiscountProps
import unnamed.LabelProps

/**
 * Width is applied before padding, so the frame is 600dp wide and leaves 568dp for content.
 */
val previewModifier = Modifier.width(600.dp).padding(16.dp)

@Composable
private fun CrossDiscountComponentPreview() {
    startDIForPreview()
    val progressCounterProps = ProgressCounterProps(2, 5, 0, ComponentProps("Add 5 and unlock a special offer (1/5)"))
    val crossDiscountCardProps = CrossDiscountCardProps(
        title = LabelProps("Johnnie Walker Black Label 1.75l"),
        price = Price.DiscountRanges(836.0, 1913.0, Locale.US),
        showMore = LabelProps("Show details"),
    )
    // The card props come first and the progress props second.
    val crossDiscountProps = CrossDiscountProps(crossDiscountCardProps, progressCounterProps)
    CrossDiscountComponent(modifier = previewModifier, props = crossDiscountProps)
}

// Restarts Koin with the network module so the preview can resolve its dependencies.
fun startDIForPreview() {
    // Stopping first keeps startKoin from failing when a Koin app is already running from an
    // earlier preview.
    stopKoin()
    startKoin { }
    // Unloading first means the load below registers the module's definitions afresh rather than
    // on top of existing ones.
    unloadKoinModules(SDKNetworkModuleDI.module)
    loadKoinModules(SDKNetworkModuleDI.module)
}
