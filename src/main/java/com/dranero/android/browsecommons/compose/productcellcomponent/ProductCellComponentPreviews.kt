/*
 * Renders ProductCellComponent in Compose previews across a range of product states, one @Preview
 * function per combination of optional ProductCellProps fields such as price types, quantity
 * controls, deal labels, stock chips and a cross-discount section. Every preview first calls
 * startDIForPreview to reset Koin and load SDKNetworkModuleDI.module, then composes the cell
 * inside one of two shared fixed-size modifiers. Apart from the global Koin context and those two
 * top-level modifiers, the previews share no state. In every preview the Koin reset comes before
 * ProductCellComponent composes. Most previews reuse the same title, package text and
 * Price.PostOffPrice, so each one differs mainly by the feature it adds.
 */
package com.dranero.android.browsecommons.compose.productcellcomponent

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId
import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChipColorEnum
import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChipProps
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPickerProps
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPickerStyle
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.MaxLineContract
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockProps
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.icon.IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.browsecommons.compose.crossdiscountcomponent.progressbarcounter.ProgressCounterProps
import com.dranero.android.browsecommons.compose.crossdiscountcomponent.progressbarcounter.ProgressCounterStyle
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.sdk.network.di.SDKNetworkModuleDI
import com.dranero.android.shopexcommons.components.PricePerUnit

import java.util.Locale

import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.context.unloadKoinModules

import unnamed.CrossDiscountProps
import unnamed.CrossDiscountSection
import unnamed.InfoCardProps
import unnamed.LabelProps
import unnamed.PackageInfoProps
import unnamed.PickerResources
import unnamed.ProductCellLayout
import unnamed.SuggestedPriceProps
import unnamed.VariantOptionProps
import unnamed.VariantSelectorProps

/**
 * Fixed 600 by 300 dp frame used by every preview except the cross-discount one. Because padding
 * comes after width and height, the 16 dp inset is taken inside the frame, leaving 568 by 268 dp
 * for the cell's content.
 */
val smallCellModifier: Modifier = Modifier
    .width(600.dp)
    .height(300.dp)
    .padding(16.dp)

/**
 * Taller 600 by 400 dp frame, leaving 568 by 368 dp of content area after the inner 16 dp padding.
 * It is used only by the cross-discount preview, which adds a cross-discount section and a
 * progress counter to the usual fields.
 */
val largeCellModifier: Modifier =
    Modifier
        .width(600.dp)
        .height(400.dp)
        .padding(16.dp)

/**
 * Minimal cell with only a title and a show-more label. No package, price or quantity props are
 * passed, so every other optional field keeps its ProductCellProps default.
 */
@Preview
@Composable
fun ICComponentPreview() {
    // This is a plain statement inside the composable body, so the Koin reset runs every time this
    // body composes, and always before ProductCellComponent below.
    startDIForPreview()
    // Every preview here passes an empty id and Unit as data, so none of them depends on a
    // particular product identity or payload.
    ProductCellComponent(
        modifier = smallCellModifier,
        productProps = ProductCellProps(
            title = LabelProps(label = "Beer Mix & Match"),
            showMore = LabelProps(label = "Show more"),
            id = "",
            data = Unit
        ),
    )
}

/**
 * Basic product cell with a title, package info, a Price.PostOffPrice in the US locale and a
 * promotion label. No quantityProps are set, so the quantity control keeps its default.
 */
@Preview
@Composable
fun ProductComponentPreview() {
    startDIForPreview()
    ProductCellComponent(
        modifier = smallCellModifier,
        productProps = ProductCellProps(
            title = LabelProps(label = "Corona bottle 3"),
            packageInfo = PackageInfoProps(text = "1x6 Unit • 330ml bottle 3", true),
            priceInfo = Price.PostOffPrice(
                price = 40.00,
                regularPrice = 32.00,
                locale = Locale.US
            ),
            promotionLabel = LabelProps(label = "Buy 10 and get 1."),
            id = "",
            data = Unit
        )
    )
}

/**
 * Same fields as ProductComponentPreview, except that the PostOffPrice also carries a
 * PricePerUnit.UomPrice of 10.0 per kg. The per-unit price is attached to the price object itself
 * rather than passed as a separate cell prop.
 */
@Preview
@Composable
fun ProductComponentWIthPostOffAndPerSellablePricesPreview() {
    startDIForPreview()
    // The per-unit price is given the same US locale as the outer price.
    ProductCellComponent(
        modifier = smallCellModifier,
        productProps = ProductCellProps(
            title = LabelProps(label = "Corona bottle 3"),
            packageInfo = PackageInfoProps(text = "1x6 Unit • 330ml bottle 3", true),
            priceInfo = Price.PostOffPrice(
                price = 40.00,
                regularPrice = 32.00,
                locale = Locale.US,
                pricePerUnit = PricePerUnit.UomPrice(price = 10.0, locale = Locale.US, uom = "kg")
            ),
            promotionLabel = LabelProps(label = "Buy 10 and get 1."),
            id = "",
            data = Unit
        )
    )
}

/**
 * Uses Price.SimplePrice with a value of 20.00 and a regular price of 15.00 instead of a post-off
 * price. The quantity control is the tap style of QuantityProps, built from a default
 * TapQuantifierProps.
 */
@Preview
@Composable
fun ProductComponentWithTapPreview() {
    startDIForPreview()
    ProductCellComponent(
        modifier = smallCellModifier,
        productProps = ProductCellProps(
            title = LabelProps(label = "Corona bottle 3"),
            packageInfo = PackageInfoProps(text = "1x6 Unit • 330ml bottle 3", true),
            priceInfo = Price.SimplePrice(20.00, regularPrice = 15.00, locale = Locale.US),
            quantityProps = QuantityProps.TapQuantifier(tapQuantifierProps = TapQuantifierProps()),
            id = "",
            data = Unit
        )
    )
}

/**
 * Adds a VariantSelectorProps with two package options, Unit and Box, and exactly one of them is
 * marked selected. It also uses the add-style quantifier with default props.
 */
@Preview
@Composable
fun PreviewProductComponentWithVariantSelector() {
    startDIForPreview()
    ProductCellComponent(
        modifier = smallCellModifier,
        productProps = ProductCellProps(
            title = LabelProps(label = "Corona bottle 3"),
            packageInfo = PackageInfoProps(text = "1x6 Unit • 330ml bottle 3", true),
            priceInfo = Price.PostOffPrice(
                price = 40.00,
                regularPrice = 32.00,
                locale = Locale.US
            ),
            promotionLabel = LabelProps(label = "Buy 10 and get 4."),
            id = "",
            data = Unit,
            variantSelectorProps = VariantSelectorProps(
                optionsList = listOf(
                    VariantOptionProps(itemPackageId = ItemPackageId.UNIT, itemPackageName = "Unit", isSelected = true),
                    VariantOptionProps(itemPackageId = ItemPackageId.BOX, itemPackageName = "Box", isSelected = false)
                )
            ),
            quantityProps = QuantityProps.AddQuantifier(addQuantifierProps = AddQuantifierProps())
        )
    )
}

/**
 * Adds SuggestedPriceProps with a suggested price of 35.00 and an average price of 23.00 per unit.
 * Both are given the same US locale as the main price.
 */
@Preview
@Composable
fun PreviewProductComponentWithSuggestedPricePreview() {
    startDIForPreview()
    ProductCellComponent(
        modifier = smallCellModifier,
        productProps = ProductCellProps(
            title = LabelProps(label = "Corona bottle 3"),
            packageInfo = PackageInfoProps(text = "1x6 Unit • 330ml bottle 3", true),
            priceInfo = Price.PostOffPrice(
                price = 40.00,
                regularPrice = 32.00,
                locale = Locale.US
            ),
            promotionLabel = LabelProps(label = "Buy 10 and get 4."),
            suggestedPriceProps = SuggestedPriceProps(
                suggestedPrice = 35.00,
                averagePrice = 23.00,
                uom = "unit",
                locale = Locale.US
            ),
            id = "",
            data = Unit,
            quantityProps = QuantityProps.AddQuantifier(addQuantifierProps = AddQuantifierProps())
        )
    )
}

/**
 * Shows a single deal through singleDealLabel. The label text is Portuguese while the price locale
 * stays US, because label text and price locale are set independently.
 */
@Preview
@Composable
fun PreviewProductComponentWithSingleDeals() {
    startDIForPreview()
    ProductCellComponent(
        modifier = smallCellModifier,
        productProps = ProductCellProps(
            title = LabelProps(label = "Corona bottle 3"),
            packageInfo = PackageInfoProps(text = "1x6 Unit • 330ml bottle 3", true),
            priceInfo = Price.PostOffPrice(
                price = 40.00,
                regularPrice = 32.00,
                locale = Locale.US
            ),
            id = "",
            data = Unit,
            singleDealLabel = LabelProps(
                label = "Compre a partir de 5 unidade e ganhe 5% de desconto."
            ),
            quantityProps = QuantityProps.AddQuantifier(addQuantifierProps = AddQuantifierProps())
        )
    )
}

/**
 * Turns on hasMultipleDeals and supplies multipleDealsLabel in the same cell. Compare the
 * offer-message previews further down, which set the flag without that label.
 */
@Preview
@Composable
fun PreviewProductComponentWithMultipleDeals() {
    startDIForPreview()
    ProductCellComponent(
        modifier = smallCellModifier,
        productProps = ProductCellProps(
            title = LabelProps(label = "Corona bottle 3"),
            packageInfo = PackageInfoProps(text = "1x6 Unit • 330ml bottle 3", true),
            priceInfo = Price.PostOffPrice(
                price = 40.00,
                regularPrice = 32.00,
                locale = Locale.US
            ),
            id = "",
            data = Unit,
            hasMultipleDeals = true,
            quantityProps = QuantityProps.AddQuantifier(addQuantifierProps = AddQuantifierProps()),
            multipleDealsLabel = LabelProps(label = "Multiple deals available")
        )
    )
}

/**
 * Out-of-stock state, set only through OutOfStockProps with isChipEnabled true. The add-style
 * quantity props are still supplied, as in the in-stock previews.
 */
@Preview
@Composable
fun PreviewProductComponentWithOOS() {
    startDIForPreview()
    ProductCellComponent(
        modifier = smallCellModifier,
        productProps = ProductCellProps(
            title = LabelProps(label = "Corona bottle 3"),
            packageInfo = PackageInfoProps(text = "1x6 Unit • 330ml bottle 3", true),
            priceInfo = Price.PostOffPrice(
                price = 40.00,
                regularPrice = 32.00,
                locale = Locale.US
            ),
            id = "",
            data = Unit,
            quantityProps = QuantityProps.AddQuantifier(addQuantifierProps = AddQuantifierProps()),
            outOfStockProps = OutOfStockProps(isChipEnabled = true)
        )
    )
}

/**
 * Combines multiple deals with a CrossDiscountProps block and a ProgressCounterProps. The block
 * has a section with its own title, a Price.DiscountRanges from 836.00 to 1913.00 and a
 * call-to-action label. The counter is set complete: currentCount and desiredCount are both 5 from
 * an initialCount of 0, which matches the 5/5 in its label.
 */
@Preview
@Composable
fun PreviewProductComponentWithCrossDiscount() {
    startDIForPreview()
    // largeCellModifier in place of smallCellModifier gives this cell 100 dp more height than
    // every other preview.
    ProductCellComponent(
        modifier = largeCellModifier,
        productProps = ProductCellProps(
            title = LabelProps(label = "Corona bottle 3"),
            packageInfo = PackageInfoProps(text = "1x6 Unit • 330ml bottle 3", true),
            priceInfo = Price.PostOffPrice(
                price = 40.00,
                regularPrice = 32.00,
                locale = Locale.US
            ),
            id = "",
            data = Unit,
            quantityProps = QuantityProps.AddQuantifier(addQuantifierProps = AddQuantifierProps()),
            multipleDealsLabel = LabelProps(label = "Multiple deals available"),
            hasMultipleDeals = true,
            crossDiscountProps = CrossDiscountProps(
                sectionDescription = CrossDiscountSection(
                    title = LabelProps(label = "Johnnie Walker Black Label 1.75l"),
                    crossPrices = Price.DiscountRanges(
                        minPrice = 836.00,
                        maxPrice = 1913.00,
                        locale = Locale.US
                    ),
                    ctaText = LabelProps(label = "Show details")
                ),
                progressCounterProps = ProgressCounterProps(
                    currentCount = 5,
                    desiredCount = 5,
                    initialCount = 0,
                    progressCounterLabel = LabelProps(label = "Add 5 and unlock a special offer (5/5)"),
                    style = ProgressCounterStyle.Default
                )
            )
        )
    )
}

/**
 * Sets offerMessageProps with hasMultipleDeals true but no multipleDealsLabel, so that label keeps
 * its ProductCellProps default.
 */
@Preview
@Composable
fun PreviewProductComponentWithOfferMessage() {
    startDIForPreview()
    ProductCellComponent(
        modifier = smallCellModifier,
        productProps = ProductCellProps(
            title = LabelProps(label = "Corona bottle 3"),
            packageInfo = PackageInfoProps(text = "1x6 Unit • 330ml bottle 3", true),
            priceInfo = Price.PostOffPrice(
                price = 40.00,
                regularPrice = 32.00,
                locale = Locale.US
            ),
            offerMessageProps = LabelProps(label = "Buy 10, get 20% discount."),
            id = "",
            data = Unit,
            quantityProps = QuantityProps.AddQuantifier(addQuantifierProps = AddQuantifierProps()),
            hasMultipleDeals = true
        )
    )
}

/**
 * Same offer-message setup as the preview above, plus skuLabelProps, so the stock label and the
 * offer message are supplied together.
 */
@Preview
@Composable
fun PreviewProductComponentWithOfferMessageAndSku() {
    startDIForPreview()
    ProductCellComponent(
        modifier = smallCellModifier,
        productProps = ProductCellProps(
            title = LabelProps(label = "Corona bottle 3"),
            packageInfo = PackageInfoProps(text = "1x6 Unit • 330ml bottle 3", true),
            priceInfo = Price.PostOffPrice(
                price = 40.00,
                regularPrice = 32.00,
                locale = Locale.US
            ),
            skuLabelProps = LabelProps(label = "Only 2 left in stock."),
            offerMessageProps = LabelProps(label = "Buy 10, get 20% discount."),
            id = "",
            data = Unit,
            quantityProps = QuantityProps.AddQuantifier(addQuantifierProps = AddQuantifierProps()),
            hasMultipleDeals = true
        )
    )
}

/**
 * Pairs an InfoCardProps banner with the suggested price block; the banner has a TAG_SPLASH icon
 * at XLARGE size and a spend-threshold description. The backslash before the dollar sign keeps it
 * as literal text in the Kotlin string.
 */
@Preview
@Composable
fun PreviewProductComponentWithByAmount() {
    startDIForPreview()
    ProductCellComponent(
        modifier = smallCellModifier,
        productProps = ProductCellProps(
            title = LabelProps(label = "Corona bottle 3"),
            packageInfo = PackageInfoProps(text = "1x6 Unit • 330ml bottle 3", true),
            priceInfo = Price.PostOffPrice(
                price = 40.00,
                regularPrice = 32.00,
                locale = Locale.US
            ),
            id = "",
            data = Unit,
            quantityProps = QuantityProps.AddQuantifier(addQuantifierProps = AddQuantifierProps()),
            bannerProps = InfoCardProps(
                iconParameters = IconParameters(
                    name = Name.TAG_SPLASH,
                    size = Size.XLARGE
                ),
                description = LabelProps(label = "Spend \$70.00, get free product.")
            ),
            suggestedPriceProps = SuggestedPriceProps(
                suggestedPrice = 35.00,
                averagePrice = 23.00,
                uom = "unit",
                locale = Locale.US
            )
        )
    )
}

/**
 * Passes a ProductCellLayout whose DropdownIncrementPickerStyle uses the picker's own Size.SMALL.
 * That Size is written fully qualified because the imported Size is the icon Size used by the
 * banner preview above.
 */
@Preview
@Composable
fun PreviewProductComponentWithDropdown() {
    startDIForPreview()
    // The dropdown quantity props set minQuantity 0, both maxQuantity and defaultQuantity to 25,
    // and quantityInPackage 5. They also set a MaxLineContract with itemHeight 200 and maxItems
    // 40, and take the icon from PickerResources.resourceId.
    ProductCellComponent(
        modifier = smallCellModifier,
        layout = ProductCellLayout(
            dropdownIncrementPickerStyle = DropdownIncrementPickerStyle(
                size = com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.Size.SMALL
            )
        ),
        productProps = ProductCellProps(
            title = LabelProps(label = "Corona bottle 3"),
            packageInfo = PackageInfoProps(text = "1x6 Unit • 330ml bottle 3", true),
            priceInfo = Price.PostOffPrice(
                price = 40.00,
                regularPrice = 32.00,
                locale = Locale.US
            ),
            promotionLabel = LabelProps(label = "Buy 10 and get 2."),
            id = "",
            data = Unit,
            quantityProps = QuantityProps.Dropdown(dropdownIncrementPickerProps = DropdownIncrementPickerProps(
                defaultQuantity = 25,
                minQuantity = 0,
                selected = State.SELECTED,
                quantityInPackage = 5,
                maxLines = MaxLineContract(
                    itemHeight = 200,
                    maxItems = 40,
                ),
                isFullWidth = true,
                maxQuantity = 25,
                containerText = "Add",
                iconResId = PickerResources.resourceId
            ))
        )
    )
}

/**
 * Adds AdvancedDateChipProps with a fixed ISO-8601 expiration timestamp, an expirationThreshold of
 * 2 and the YELLOW chip color, alongside the usual promotion label and add-style quantifier.
 */
@Preview
@Composable
fun PreviewProductComponentWithAdvancedDateChip() {
    startDIForPreview()
    ProductCellComponent(
        modifier = smallCellModifier,
        productProps = ProductCellProps(
            title = LabelProps(label = "Corona bottle 3"),
            packageInfo = PackageInfoProps(text = "1x6 Unit • 330ml bottle 3", true),
            priceInfo = Price.PostOffPrice(
                price = 40.00,
                regularPrice = 32.00,
                locale = Locale.US
            ),
            promotionLabel = LabelProps(label = "Buy 10 and get 2."),
            id = "",
            data = Unit,
            quantityProps = QuantityProps.AddQuantifier(addQuantifierProps = AddQuantifierProps()),
            advancedDateChipProps = AdvancedDateChipProps(
                skuExpirationDate = "2022-12-16T00:00:00Z",
                expirationThreshold = 2,
                advancedDateChipColor = AdvancedDateChipColorEnum.YELLOW
            )
        )
    )
}

/**
 * Baseline for the add-style quantifier: the ProductComponentPreview fields plus
 * QuantityProps.AddQuantifier with default AddQuantifierProps, and no other optional sections.
 */
@Preview
@Composable
fun PreviewProductComponentWithAdd() {
    startDIForPreview()
    ProductCellComponent(
        modifier = smallCellModifier,
        productProps = ProductCellProps(
            title = LabelProps(label = "Corona bottle 3"),
            packageInfo = PackageInfoProps(text = "1x6 Unit • 330ml bottle 3", true),
            priceInfo = Price.PostOffPrice(
                price = 40.00,
                regularPrice = 32.00,
                locale = Locale.US
            ),
            promotionLabel = LabelProps(label = "Buy 10 and get 4."),
            id = "",
            data = Unit,
            quantityProps = QuantityProps.AddQuantifier(addQuantifierProps = AddQuantifierProps())
        )
    )
}

// Restarts Koin and reloads the network module so the previews can resolve their dependencies.
fun startDIForPreview() {
    // Stopping first means the startKoin call below never meets an already started global context,
    // which Koin rejects with an exception. That lets every preview call this function, and call
    // it again on each composition.
    stopKoin()
    // Starts an empty application with no modules; the network module is added afterwards through
    // the load call.
    startKoin {}
    // The module's definitions are removed from the current context before they are added back, so
    // a repeated call does not stack a second load on top of the first.
    unloadKoinModules(SDKNetworkModuleDI.module)
    // Loads SDKNetworkModuleDI.module into the fresh context. It is the only module this function
    // loads, so any dependency a preview resolves through Koin has to come from it.
    loadKoinModules(SDKNetworkModuleDI.module)
}
