/*
 * Defines parameterless Compose preview functions. Each one builds a single
 * ProductCardCompactProps value and passes it, together with a ProductCardCompactActions built
 * from defaults, to ProductCardCompact so that one card state can be drawn in the IDE preview
 * pane. The functions share no state and can be rendered in any order. Each differs from the
 * others by a few props: the PriceComponentProps subtype, a price cue, an offer, out-of-stock
 * props, the add-button flag, a thumbnail or the quantity values. Every price model gets
 * Locale.US, and the placeholder, error and fallback images all use the same
 * PreviewResources.placeholderImage. Most previews use quantity 5 between minQuantity 1 and
 * maxQuantity 10, with suggestedQuantity 0, so any change in the render comes from the varied
 * prop.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.productcard.compact

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.compact.OutOfStockCompactProps
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentProps
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PricePerComponentProps
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PricePerContainerUnitValues

import java.util.Locale

import unnamed.PreviewResources

/**
 * This is the baseline card: a SimplePrice whose finalPrice of 30.00 is 5.00 below its
 * originalPrice of 35.00. It sets no cue, offer, out-of-stock props or thumbnail, so the later
 * SimplePrice previews can be compared against it.
 */
@Preview
@Composable
fun ProductCardCompactSimplePricePreview() {
    // ProductCardCompactActions is built with no arguments, so every action keeps whatever default
    // that class declares and nothing in this preview handles input. The same holds for every
    // preview below.
    ProductCardCompact(
        props = ProductCardCompactProps(
            title = "Product Title",
            price =
                // SimplePrice Data Model Preview
                PriceComponentProps.SimplePrice(
                    originalPrice = 35.00,
                    finalPrice = 30.00,
                    locale = Locale.US,
                ),
            imagePlaceholder = PreviewResources.placeholderImage,
            imageError = PreviewResources.placeholderImage,
            imageFallback = PreviewResources.placeholderImage,
            suggestedQuantity = 0,
            maxQuantity = 10,
            minQuantity = 1,
            quantity = 5,
        ),
        actions = ProductCardCompactActions(),
    )
}

/**
 * This uses the baseline SimplePrice props plus a priceCue string, so any difference from the
 * baseline render comes from priceCue alone.
 */
@Preview
@Composable
fun ProductCardCompactSimplePriceWithDiscountCuesPreview() {
    // Props not named here, such as offer, oosCompactProps and thumbnailURL, take the defaults
    // declared on ProductCardCompactProps. This lets each preview pass only what it varies.
    ProductCardCompact(
        props = ProductCardCompactProps(
            title = "Product Title",
            price =
                // SimplePrice Data Model Preview
                PriceComponentProps.SimplePrice(
                    originalPrice = 35.00,
                    finalPrice = 30.00,
                    locale = Locale.US,
                ),
            priceCue = "Discount starts at 5",
            imagePlaceholder = PreviewResources.placeholderImage,
            imageError = PreviewResources.placeholderImage,
            imageFallback = PreviewResources.placeholderImage,
            suggestedQuantity = 0,
            maxQuantity = 10,
            minQuantity = 1,
            quantity = 5,
        ),
        actions = ProductCardCompactActions(),
    )
}

/**
 * The PostOffPrice goes from an originalPrice of 40.00 to a finalPrice of 32.00, which is 8.00 or
 * 20 percent lower. These amounts appear in no other preview in the file.
 */
@Preview
@Composable
fun ProductCardCompactPostOffPricePreview() {
    // The quantity fields match the baseline (suggested 0, max 10, min 1, quantity 5), so the
    // price subtype is the only variable.
    ProductCardCompact(
        props = ProductCardCompactProps(
            title = "Product Title",
            price =
                PriceComponentProps.PostOffPrice(
                    originalPrice = 40.00,
                    finalPrice = 32.00,
                    locale = Locale.US,
                ),
            imagePlaceholder = PreviewResources.placeholderImage,
            imageError = PreviewResources.placeholderImage,
            imageFallback = PreviewResources.placeholderImage,
            suggestedQuantity = 0,
            maxQuantity = 10,
            minQuantity = 1,
            quantity = 5,
        ),
        actions = ProductCardCompactActions(),
    )
}

/**
 * PerUOM nests a PricePerComponentProps.UOM that carries its own finalPrice of 10.00 and its own
 * locale, separate from the outer finalPrice of 23.30. Each Locale.US is passed on its own, so a
 * preview in another locale would need both replaced.
 */
@Preview
@Composable
fun ProductCardCompactPricePerUOMPreview() {
    // The outer amounts, 35.00 to 23.30 (11.70 lower), are reused by the PerContainerUnit and
    // DiscountRanges previews below.
    ProductCardCompact(
        props = ProductCardCompactProps(
            title = "Product Title",
            price =
                PriceComponentProps.PerUOM(
                    originalPrice = 35.00,
                    finalPrice = 23.30,
                    locale = Locale.US,
                    pricePer =
                        PricePerComponentProps.UOM(
                            finalPrice = 10.00,
                            locale = Locale.US,
                            UOM = "kg",
                        ),
                ),
            imagePlaceholder = PreviewResources.placeholderImage,
            imageError = PreviewResources.placeholderImage,
            imageFallback = PreviewResources.placeholderImage,
            suggestedQuantity = 0,
            maxQuantity = 10,
            minQuantity = 1,
            quantity = 5,
        ),
        actions = ProductCardCompactActions(),
    )
}

/**
 * The PerUOM values are the same as in the plain PerUOM preview, with the priceCue string from the
 * SimplePrice cue preview added, so the cue can be checked against a nested price model.
 */
@Preview
@Composable
fun ProductCardCompactPricePerUOMWithDiscountCuesPreview() {
    // The cue string is identical in all three cue previews, which keeps them comparable across
    // price subtypes.
    ProductCardCompact(
        props = ProductCardCompactProps(
            title = "Product Title",
            price =
                PriceComponentProps.PerUOM(
                    originalPrice = 35.00,
                    finalPrice = 23.30,
                    locale = Locale.US,
                    pricePer =
                        PricePerComponentProps.UOM(
                            finalPrice = 10.00,
                            locale = Locale.US,
                            UOM = "kg",
                        ),
                ),
            priceCue = "Discount starts at 5",
            imagePlaceholder = PreviewResources.placeholderImage,
            imageError = PreviewResources.placeholderImage,
            imageFallback = PreviewResources.placeholderImage,
            suggestedQuantity = 0,
            maxQuantity = 10,
            minQuantity = 1,
            quantity = 5,
        ),
        actions = ProductCardCompactActions(),
    )
}

/**
 * PerContainerUnit nests a ContainerUnit whose containerType is a PricePerContainerUnitValues with
 * totalUOM 5, containerUnit 1 and UOM "box". The outer prices match the PerUOM previews, so only
 * the per-unit part changes.
 */
@Preview
@Composable
fun ProductCardCompactPricePerContainerPreview() {
    // The nested ContainerUnit has its own finalPrice of 10.00 and locale, the same as the nested
    // UOM props in the PerUOM previews.
    ProductCardCompact(
        props = ProductCardCompactProps(
            title = "Product Title",
            price =
                PriceComponentProps.PerContainerUnit(
                    originalPrice = 35.00,
                    finalPrice = 23.30,
                    locale = Locale.US,
                    pricePer =
                        PricePerComponentProps.ContainerUnit(
                            finalPrice = 10.00,
                            locale = Locale.US,
                            containerType = PricePerContainerUnitValues(
                                totalUOM = 5,
                                containerUnit = 1,
                                UOM = "box",
                            ),
                        ),
                ),
            imagePlaceholder = PreviewResources.placeholderImage,
            imageError = PreviewResources.placeholderImage,
            imageFallback = PreviewResources.placeholderImage,
            suggestedQuantity = 0,
            maxQuantity = 10,
            minQuantity = 1,
            quantity = 5,
        ),
        actions = ProductCardCompactActions(),
    )
}

/**
 * The container-unit values are copied from the previous preview, with the shared priceCue string
 * added. Any edit to those values must be made in both functions to keep the pair comparable.
 */
@Preview
@Composable
fun ProductCardCompactPricePerContainerWithDiscountCuesPreview() {
    ProductCardCompact(
        props = ProductCardCompactProps(
            title = "Product Title",
            price =
                PriceComponentProps.PerContainerUnit(
                    originalPrice = 35.00,
                    finalPrice = 23.30,
                    locale = Locale.US,
                    pricePer =
                        PricePerComponentProps.ContainerUnit(
                            finalPrice = 10.00,
                            locale = Locale.US,
                            containerType = PricePerContainerUnitValues(
                                totalUOM = 5,
                                containerUnit = 1,
                                UOM = "box",
                            ),
                        ),
                ),
            priceCue = "Discount starts at 5",
            imagePlaceholder = PreviewResources.placeholderImage,
            imageError = PreviewResources.placeholderImage,
            imageFallback = PreviewResources.placeholderImage,
            suggestedQuantity = 0,
            maxQuantity = 10,
            minQuantity = 1,
            quantity = 5,
        ),
        actions = ProductCardCompactActions(),
    )
}

/**
 * This PerUOM preview adds an offer string but no showOfferSeeMore argument, so that flag keeps
 * its default from ProductCardCompactProps.
 */
@Preview
@Composable
fun ProductCardCompactPricePerUOMWithOfferPreview() {
    // The price values are identical to the plain PerUOM preview, so the offer string is the only
    // addition.
    ProductCardCompact(
        props = ProductCardCompactProps(
            title = "Product Title",
            price =
                PriceComponentProps.PerUOM(
                    originalPrice = 35.00,
                    finalPrice = 23.30,
                    locale = Locale.US,
                    pricePer =
                        PricePerComponentProps.UOM(
                            finalPrice = 10.00,
                            locale = Locale.US,
                            UOM = "kg",
                        ),
                ),
            offer = "Add 3, get 300 points",
            imagePlaceholder = PreviewResources.placeholderImage,
            imageError = PreviewResources.placeholderImage,
            imageFallback = PreviewResources.placeholderImage,
            suggestedQuantity = 0,
            maxQuantity = 10,
            minQuantity = 1,
            quantity = 5,
        ),
        actions = ProductCardCompactActions(),
    )
}

/**
 * This is identical to the offer preview except that showOfferSeeMore is true. Together the two
 * cover the flag at its default value and at true.
 */
@Preview
@Composable
fun ProductCardCompactPricePerUOMWithOfferAndLinkPreview() {
    // Offer and showOfferSeeMore are the only arguments that differ from the previous function.
    ProductCardCompact(
        props = ProductCardCompactProps(
            title = "Product Title",
            price =
                PriceComponentProps.PerUOM(
                    originalPrice = 35.00,
                    finalPrice = 23.30,
                    locale = Locale.US,
                    pricePer =
                        PricePerComponentProps.UOM(
                            finalPrice = 10.00,
                            locale = Locale.US,
                            UOM = "kg",
                        ),
                ),
            offer = "Add 3, get 300 points",
            showOfferSeeMore = true,
            imagePlaceholder = PreviewResources.placeholderImage,
            imageError = PreviewResources.placeholderImage,
            imageFallback = PreviewResources.placeholderImage,
            suggestedQuantity = 0,
            maxQuantity = 10,
            minQuantity = 1,
            quantity = 5,
        ),
        actions = ProductCardCompactActions(),
    )
}

/**
 * DiscountRanges takes only originalPrice, finalPrice and locale, with no nested pricePer object.
 * It reuses the 35.00 to 23.30 amounts that the out-of-stock previews below also use.
 */
@Preview
@Composable
fun ProductCardCompactDiscountRangesPreview() {
    ProductCardCompact(
        props = ProductCardCompactProps(
            title = "Product Title",
            price =
                PriceComponentProps.DiscountRanges(
                    originalPrice = 35.00,
                    finalPrice = 23.30,
                    locale = Locale.US,
                ),
            imagePlaceholder = PreviewResources.placeholderImage,
            imageError = PreviewResources.placeholderImage,
            imageFallback = PreviewResources.placeholderImage,
            suggestedQuantity = 0,
            maxQuantity = 10,
            minQuantity = 1,
            quantity = 5,
        ),
        actions = ProductCardCompactActions(),
    )
}

/**
 * This is the first of three out-of-stock previews built on the DiscountRanges price. Each sets
 * exactly one OutOfStockCompactProps argument to true, here messaging, and leaves the rest at that
 * class's defaults.
 */
@Preview
@Composable
fun ProductCardCompactOOSMessagingPreview() {
    // The price and quantity arguments are identical to the plain DiscountRanges preview, so
    // oosCompactProps is the only added input.
    ProductCardCompact(
        props = ProductCardCompactProps(
            title = "Product Title",
            price =
                PriceComponentProps.DiscountRanges(
                    originalPrice = 35.00,
                    finalPrice = 23.30,
                    locale = Locale.US,
                ),
            oosCompactProps = OutOfStockCompactProps(messaging = true),
            imagePlaceholder = PreviewResources.placeholderImage,
            imageError = PreviewResources.placeholderImage,
            imageFallback = PreviewResources.placeholderImage,
            suggestedQuantity = 0,
            maxQuantity = 10,
            minQuantity = 1,
            quantity = 5,
        ),
        actions = ProductCardCompactActions(),
    )
}

/**
 * Only adjusting is set on OutOfStockCompactProps. Price and quantities match the messaging
 * preview, so the three variants differ in that one argument.
 */
@Preview
@Composable
fun ProductCardCompactOOSAdjustingPreview() {
    ProductCardCompact(
        props = ProductCardCompactProps(
            title = "Product Title",
            price =
                PriceComponentProps.DiscountRanges(
                    originalPrice = 35.00,
                    finalPrice = 23.30,
                    locale = Locale.US,
                ),
            oosCompactProps = OutOfStockCompactProps(adjusting = true),
            imagePlaceholder = PreviewResources.placeholderImage,
            imageError = PreviewResources.placeholderImage,
            imageFallback = PreviewResources.placeholderImage,
            suggestedQuantity = 0,
            maxQuantity = 10,
            minQuantity = 1,
            quantity = 5,
        ),
        actions = ProductCardCompactActions(),
    )
}

/**
 * This sets replacement alone and is the last preview to pass oosCompactProps; every later preview
 * leaves it at its default.
 */
@Preview
@Composable
fun ProductCardCompactOOSReplacementPreview() {
    ProductCardCompact(
        props = ProductCardCompactProps(
            title = "Product Title",
            price =
                PriceComponentProps.DiscountRanges(
                    originalPrice = 35.00,
                    finalPrice = 23.30,
                    locale = Locale.US,
                ),
            oosCompactProps = OutOfStockCompactProps(replacement = true),
            imagePlaceholder = PreviewResources.placeholderImage,
            imageError = PreviewResources.placeholderImage,
            imageFallback = PreviewResources.placeholderImage,
            suggestedQuantity = 0,
            maxQuantity = 10,
            minQuantity = 1,
            quantity = 5,
        ),
        actions = ProductCardCompactActions(),
    )
}

/**
 * This uses the baseline SimplePrice values with addButtonDisabled set to true, the first preview
 * to pass that flag.
 */
@Preview
@Composable
fun ProductCardCompactSimplePriceAddButtonDisabledPreview() {
    ProductCardCompact(
        props = ProductCardCompactProps(
            title = "Product Title",
            price =
                // SimplePrice Data Model Preview
                PriceComponentProps.SimplePrice(
                    originalPrice = 35.00,
                    finalPrice = 30.00,
                    locale = Locale.US,
                ),
            imagePlaceholder = PreviewResources.placeholderImage,
            imageError = PreviewResources.placeholderImage,
            imageFallback = PreviewResources.placeholderImage,
            addButtonDisabled = true,
            suggestedQuantity = 0,
            maxQuantity = 10,
            minQuantity = 1,
            quantity = 5,
        ),
        actions = ProductCardCompactActions(),
    )
}

/**
 * The only change from the previous function is the thumbnailURL argument, and this is the one
 * preview in the file that sets it.
 */
@Preview
@Composable
fun ProductCardCompactSimplePriceAddButtonDisabledAndThumbnailPreview() {
    // addButtonDisabled stays true here, so the disabled state is shown both with and without a
    // thumbnailURL.
    ProductCardCompact(
        props = ProductCardCompactProps(
            title = "Product Title",
            price =
                // SimplePrice Data Model Preview
                PriceComponentProps.SimplePrice(
                    originalPrice = 35.00,
                    finalPrice = 30.00,
                    locale = Locale.US,
                ),
            thumbnailURL = "thumbnailURL",
            imagePlaceholder = PreviewResources.placeholderImage,
            imageError = PreviewResources.placeholderImage,
            imageFallback = PreviewResources.placeholderImage,
            addButtonDisabled = true,
            suggestedQuantity = 0,
            maxQuantity = 10,
            minQuantity = 1,
            quantity = 5,
        ),
        actions = ProductCardCompactActions(),
    )
}

/**
 * This passes addButtonDisabled as false explicitly and changes the quantities. suggestedQuantity
 * 10 equals maxQuantity 10, and quantity is -1, below minQuantity 1, unlike the 5 used by every
 * other preview.
 */
@Preview
@Composable
fun ProductCardCompactSimplePriceAddButtonSuggestedQuantityPreview() {
    // The price model and images are the baseline ones, so the render differs from the baseline
    // only through the add-button and quantity arguments.
    ProductCardCompact(
        props = ProductCardCompactProps(
            title = "Product Title",
            price =
                // SimplePrice Data Model Preview
                PriceComponentProps.SimplePrice(
                    originalPrice = 35.00,
                    finalPrice = 30.00,
                    locale = Locale.US,
                ),
            imagePlaceholder = PreviewResources.placeholderImage,
            imageError = PreviewResources.placeholderImage,
            imageFallback = PreviewResources.placeholderImage,
            addButtonDisabled = false,
            suggestedQuantity = 10,
            maxQuantity = 10,
            minQuantity = 1,
            quantity = -1,
        ),
        actions = ProductCardCompactActions(),
    )
}
