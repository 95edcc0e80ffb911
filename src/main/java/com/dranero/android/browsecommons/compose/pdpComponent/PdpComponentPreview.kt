/*
 * Renders a Compose preview of PdpComponent for one sample product after resetting the global Koin
 * context and registering SDKNetworkModuleDI.module in it. The Koin calls run before PdpComponent
 * is composed, so the network definitions are in place when the component is built.
 */
package com.dranero.android.browsecommons.compose.pdpComponent

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId
import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChipColorEnum
import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChipProps
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockProps
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.State
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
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
import unnamed.ImageProps4
import unnamed.ShareProductProps
import unnamed.Variant
import unnamed.VariantSelectorProps2
import unnamed.VolumeProps

/**
 * Private preview that passes PdpComponent a single ProductCellProps with every slot filled, so
 * the layout shows all optional parts at once.
 */
@Preview
@Composable
private fun PdpComponentComponentPreview() {
    // Restart Koin so the network module is available to the preview
    stopKoin()
    // startKoin with an empty block creates a new global context after stopKoin; loadKoinModules
    // and unloadKoinModules act on that global context and fail if none has been started.
    startKoin { }
    // Unloading the module just before loading it means its definitions are registered exactly
    // once in the new context, even if the preview is rendered again.
    unloadKoinModules(SDKNetworkModuleDI.module)
    loadKoinModules(SDKNetworkModuleDI.module)
    // The sample mixes states on purpose-free data: outOfStockProps is true while the add
    // quantifier is ACTIVE at 0 taps, and the variant list holds Unit with volume true and Box
    // with volume false, with activeVariant true.
    PdpComponent(
        productCellProps = ProductCellProps(
            id = "-S000283",
            productImage = ImageProps4(null),
            productTitle = ComponentProps("Presidente Light 33 Onz Jumbo - Box [12 bottles]"),
            productVolume = VolumeProps("12 Units • 33 onz Bottle", true),
            productPrice = Price.SimplePrice(18431.92, 5400.00, Locale.US),
            advancedDateChipProps = AdvancedDateChipProps(
                "2022-02-04", 10, AdvancedDateChipColorEnum.ORANGE
            ),
            item = Item(
                stockControl = StockControlType.NONE
            ),
            outOfStockProps = OutOfStockProps(true),
            discountCues = ComponentProps("Discount Cues"),
            quantity = ComponentProps("10 cases"),
            quantityProps = QuantityProps.AddQuantifier(
                AddQuantifierProps(
                    props = TapQuantifierProps(0), state = State.ACTIVE, labelTitle = "Add"
                )
            ),
            variantSelectorProps = VariantSelectorProps2(
                listOf(
                    Variant(
                        itemPackageId = ItemPackageId.UNIT,
                        productTitle = "Unit",
                        volume = true
                    ),
                    Variant(
                        itemPackageId = ItemPackageId.BOX,
                        productTitle = "Box",
                        volume = false
                    )
                )
            ),
            promotionDescription = ComponentProps("Promotion Description"),
            sharedProductProps = ShareProductProps(""),
            activeVariant = true
        )
    )
}
