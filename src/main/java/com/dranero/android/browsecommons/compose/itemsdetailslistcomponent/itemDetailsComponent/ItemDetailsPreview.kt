/*
 * Two Compose previews show itemDetailsComponent inside a padded, centered Box, and both are built
 * from the shared sampleItemDetails props. Each preview calls startDIForPreview before it
 * composes, so Koin is running with SDKNetworkModuleDI.module loaded. The second preview adds
 * suggested-price data on top of the sample with copy, so only that field differs between the two.
 */
package com.dranero.android.browsecommons.compose.itemsdetailslistcomponent.itemDetailsComponent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.R
import com.dranero.android.sdk.network.di.SDKNetworkModuleDI

import java.util.Locale

import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.context.unloadKoinModules

import unnamed.ComboListItemProps
import unnamed.ComponentProps
import unnamed.ImageProps
import unnamed.SuggestedPriceProps
import unnamed.VolumeProps

@Preview
@Composable
private fun ItemDetailsComponentWithBasicPropsPreview() {
    // This is a plain call in the composable body, so every recomposition of the preview stops and
    // restarts Koin again.
    startDIForPreview()

    val itemDetailsProps = sampleItemDetails()

    Box(
        modifier = Modifier.padding(dimensionResource(id = R.dimen.size_space_medium)),
        contentAlignment = Alignment.Center
    ) {
        // The modifier is passed by position here and adds a second medium padding inside the
        // Box's own padding, whereas the other preview keeps the component's default modifier.
        itemDetailsComponent(
            Modifier.padding(dimensionResource(id = R.dimen.size_space_medium)),
            itemDetailsProps
        )
    }
}

@Preview
@Composable
private fun ItemDetailsComponentWithSuggestPricePropsPreview() {
    startDIForPreview()

    // copy keeps every sample field, including showOutOfStock and isFree set to true, and replaces
    // only suggestedPriceProps, with a gap of 0.50 on a value of 2.51 formatted for Locale.US.
    val itemDetailsProps = sampleItemDetails().copy(
        suggestedPriceProps = SuggestedPriceProps(
            value = 2.51,
            suggestedPriceGap = 0.50,
            isComboProduct = false,
            priceUnit = "unit",
            locale = Locale.US
        )
    )

    Box(
        modifier = Modifier.padding(dimensionResource(id = R.dimen.size_space_medium)),
        contentAlignment = Alignment.Center
    ) {
        itemDetailsComponent(
            itemDetailsProps = itemDetailsProps
        )
    }
}

/**
 * Both previews start from this one set of props, so a change here shows up in each of them.
 */
fun sampleItemDetails() =
    ComboListItemProps(
        titleProps =
        ComponentProps(
            value = "Sample Lager 12oz (4x6 pack)"
        ),
        imageProps = ImageProps(
            url = "https://cms.example/media/sample-image.png",
            description = "Description"
        ),
        volumeProps = VolumeProps(
            volume = "2x4 Units • 450ML Bottle",
            isVisible = true,
            units = 2
        ),
        amountProps = ComponentProps(
            value = "154"
        ),
        showOutOfStock = true,
        isFree = true
    )

// Restarts Koin and reloads the network module so the previews can resolve their dependencies.
fun startDIForPreview() {
    // Koin refuses to start while it is already running, so stopping it first lets this function
    // run again on later previews or recompositions.
    stopKoin()
    startKoin { }
    // Unloading before loading means the module's definitions are registered fresh each time
    // rather than layered over an earlier load.
    unloadKoinModules(SDKNetworkModuleDI.module)
    loadKoinModules(SDKNetworkModuleDI.module)
}
