/*
 * Builds a design-time preview of the item details list with four cards derived from one base
 * ComboListItemProps. The base props are created once and varied with copy, so each card differs
 * from it only in the fields named in its copy call. The whole list is padded by the medium
 * spacing dimension.
 */
package com.dranero.android.browsecommons.compose.itemsdetailslistcomponent

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.beesdsm.R
import com.dranero.android.sdk.network.di.SDKNetworkModuleDI
import org.koin.core.context.startKoin
import unnamed.ComboListItemProps
import unnamed.ComponentProps
import unnamed.ImageProps
import unnamed.VolumeProps

@Preview(showBackground = true)
@Composable
private fun ItemsListComponentPreview() {
    // Starts a Koin context with the SDK network module before anything is composed, and this runs
    // each time the preview function executes.
    startKoin {
        modules(SDKNetworkModuleDI.module)
    }
    val imageProps = ImageProps(
        image = "https://images.example/media/item.png",
        description = "Description"
    )
    val titleProps = ComponentProps(value = "Sample Lager 12oz (4x6 pack)")
    val volumeDescriptionProps = VolumeProps(
        text = "2x4 Units • 450ML Bottle",
        returnable = true,
        unitsSold = 2
    )
    val amountProps = ComponentProps(value = "15")
    val itemDetailsListComponentProps = ComboListItemProps(
        titleProps = titleProps,
        imageProps = imageProps,
        volumeProps = volumeDescriptionProps,
        amountProps = amountProps,
        showOutOfStock = false
    )

    // The four entries cover the base item, a free non-returnable item, an out-of-stock
    // non-returnable item with a default amount, and a free out-of-stock item whose four-digit
    // amount goes through truncateLabel against the item's quantityEllipsizeLimit.
    ItemDetailsListComponent(
        modifier = Modifier.padding(dimensionResource(id = R.dimen.size_space_medium)),
        propsList = listOf(
            itemDetailsListComponentProps,
            itemDetailsListComponentProps.copy(
                isFree = true,
                volumeProps = volumeDescriptionProps.copy(
                    returnable = false
                )
            ),
            itemDetailsListComponentProps.copy(
                amountProps = ComponentProps(),
                volumeProps = volumeDescriptionProps.copy(
                    returnable = false
                ),
                showOutOfStock = true
            ),
            itemDetailsListComponentProps.copy(
                isFree = true,
                amountProps = ComponentProps(
                    value = "1223"
                ),
                showOutOfStock = true
            )
        )
    )
}
