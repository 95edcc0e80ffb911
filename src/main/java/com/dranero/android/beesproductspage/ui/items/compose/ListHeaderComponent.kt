/*
 * Draws a category header row: a 72 dp image, the category name, an optional item count and, only
 * when a click handler is given, a 16 dp info icon pushed to the far end. The preview function
 * resets the Koin container and loads the network module before it renders the header with sample
 * values.
 */
package com.dranero.android.beesproductspage.ui.items.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.barlowFontFamily
import com.dranero.android.beesdsm.theme.barlowSemiBold
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.beesdsm.theme.workSanNormal
import com.dranero.android.beesproductspage.R
import com.dranero.android.browsecommons.compose.ImageComposeComponent
import unnamed.ImageContent
import com.dranero.android.sdk.network.di.SDKNetworkModuleDI
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.context.unloadKoinModules

@Composable
fun HeaderComponentPreview() {
    // Koin's startKoin throws if a container is already running, so any earlier one is stopped
    // before starting a fresh one.
    stopKoin()
    startKoin {
    }
    val networkDI = SDKNetworkModuleDI
    // The module is unloaded first, then loaded, so its definitions are registered again in the
    // new container.
    unloadKoinModules(networkDI.module)
    loadKoinModules(networkDI.module)
    // With these sample values the image gets a null URL and the handler is null, so the info icon
    // and its spacer are left out.
    ListHeaderComponent(
        headerImageUrl = null,
        categoryName = "Budweiser",
        totalItems = 11,
        onFifoInformationClicked = null,
    )
}

/**
 * Padding and spacing come from dimension resources; only the image and icon sizes are fixed in
 * dp.
 */
@Composable
fun ListHeaderComponent(
    headerImageUrl: String?,
    categoryName: String,
    totalItems: Int?,
    onFifoInformationClicked: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier.padding(dimensionResource(id = R.dimen.padding)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = if (headerImageUrl != null) Arrangement.SpaceBetween else Arrangement.Start,
    ) {
        // The image slot is always placed, even when headerImageUrl is null, which leaves
        // ImageContent with a null base URL.
        ImageComposeComponent(
            modifier = Modifier.size(72.dp),
            props = ImageContent(baseUrl = headerImageUrl),
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.padding)))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = categoryName,
                fontSize = textSizeResource(R.dimen.categoryTextSize),
                fontFamily = barlowFontFamily,
                fontWeight = barlowSemiBold.weight,
            )
            // The count line and its spacer appear only for a non-null totalItems; for 11, the
            // value both picks the plural form and fills the format argument.
            totalItems?.let {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing)))
                Text(
                    text = pluralStringResource(R.plurals.items_count, it, it),
                    fontSize = textSizeResource(R.dimen.countTextSize),
                    fontFamily = workSansFontFamily,
                    fontWeight = workSanNormal.weight,
                )
            }
        }
        onFifoInformationClicked?.let {
            // The weighted spacer takes up the remaining width, so the icon sits at the end of the
            // row.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.ic_fifo_info),
                contentDescription = "Fifo More Information Icon",
                modifier = Modifier
                    .size(16.dp)
                    .clickable {
                        // Each tap on the icon calls the handler.
                        onFifoInformationClicked()
                    },
            )
        }
    }
}
