/*
 * Builds the props for one product cell from an Item and screen parameters. Each visual piece
 * (price, discount cues, quantity control, out-of-stock label, pallet chip, variant selector,
 * seller badge, deals banner) comes from an injected use case or mapper. toComposeProps is the
 * main path: it reads stock and variant limits first and builds the price steps once. It then
 * hands those steps to both the discount cue and suggested-price builders, so they see the same
 * stepped-discount result. The smaller public methods can also be called alone to rebuild a single
 * piece, and the class keeps no state of its own beyond its collaborators.
 */
package com.dranero.android.browsecommons.mapper.product

import unnamed.PromotionPriceStep
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.search.model.SearchProduct
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByVariant
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.browsecommons.model.ProductCellMapperComposeParameters
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.product.UnitOfMeasurementUseCase
import com.dranero.android.browsecommons.usecases.variants.GetMaxQuantityForVariants
import unnamed.ProductAdvancedDatesUseCase
import unnamed.ComponentProps
import unnamed.DealsMessageUseCase
import unnamed.DescriptionFormatter
import unnamed.DiscountCueProvider
import unnamed.ImageProps
import unnamed.SuggestedPriceMapper
import unnamed.OutOfStockChecker
import unnamed.PackageUnitMapper
import unnamed.PalletQuantityCalculator
import unnamed.PalletsChipControlUseCase
import unnamed.ItemPriceMapper
import unnamed.QuantityPropsUseCase
import unnamed.SearchProductMapper
import unnamed.SoldByBadgeUseCase
import unnamed.StockInfoUseCase
import unnamed.VolumeProps

class ProductCellMapperCompose(
    private val searchProductMapper: SearchProductMapper,
    private val getStockInfoUseCase: StockInfoUseCase,
    private val discountCuesUseCase: DiscountCueProvider,
    private val palletsChipControlUseCase: PalletsChipControlUseCase,
    private val advancedDatesUseCase: ProductAdvancedDatesUseCase,
    private val itemDiscountMapper: ItemPriceMapper,
    private val unitOfMeasurementUseCase: UnitOfMeasurementUseCase,
    private val getVolumeInfoFormatted: DescriptionFormatter,
    private val getQuantityPropsUseCase: QuantityPropsUseCase,
    private val getOutOfStockPropsUseCase: OutOfStockChecker,
    private val getMaxQuantityForVariants: GetMaxQuantityForVariants,
    private val getVariantSelectorProps: PackageUnitMapper,
    private val soldByUseCase: SoldByBadgeUseCase,
    private val palletUnitConverter: PalletQuantityCalculator,
    private val suggestedPriceUseCase: SuggestedPriceMapper,
    private val dealsMessageUseCase: DealsMessageUseCase,
) {
    /**
     * Takes price steps the caller has already built, so toComposeProps avoids building them
     * twice. The regular-discount flag is still read from the product's own discounts.
     */
    fun getSteppedDiscountCues(
        product: Item,
        selectedQuantity: Int,
        pallet: Boolean,
        isSteppedDiscount: Boolean,
        promotionPricesStep: List<PromotionPriceStep>,
    ): ComponentProps? {
        return discountCuesUseCase.buildCue(
            quantity = selectedQuantity,
            prices = promotionPricesStep,
            isSteppedDiscount = isSteppedDiscount,
            isRegularDiscount = itemDiscountMapper.hasDiscount(product.discounts),
            palletsOn = pallet,
        )
    }

    /**
     * Standalone form of getSteppedDiscountCues that builds the price steps itself from the same
     * product fields toComposeProps uses, so both paths give the same cue for the same input.
     */
    suspend fun getDiscountCues(product: Item, selectedQuantity: Int, pallet: Boolean): ComponentProps? {
        val itemQuantity = unitOfMeasurementUseCase.getUnitOfMeasurement(product)
        val (isSteppedDiscount, steppedPrices) = itemDiscountMapper.buildPriceSteps(
            originalPrice = product.originalPrice,
            price = product.price,
            discounts = product.discounts,
            validUntil = product.priceValidUntil,
            containerValues = itemQuantity,
            pricePerUoM = product.pricePerUoM,
        )
        return discountCuesUseCase.buildCue(
            quantity = selectedQuantity,
            prices = steppedPrices,
            isSteppedDiscount = isSteppedDiscount,
            isRegularDiscount = itemDiscountMapper.hasDiscount(product.discounts),
            palletsOn = pallet,
        )
    }

    fun getPalletChipCues(selectedQty: Int, palletQty: Int?, cartQty: Int, pallet: Boolean): ComponentProps? {
        // A missing pallet quantity is passed on as 0. For example, a product with palletQuantity
        // null calls getPalletChipProps(selectedQty, 0, cartQty, pallet).
        return palletsChipControlUseCase.getPalletChipProps(selectedQty, palletQty ?: 0, cartQty, pallet)
    }

    suspend fun getPriceInfo(
        product: Item,
        selectedQuantity: Int,
        isOldBRFPoc: Boolean,
        itemAvailable: Boolean = true,
    ): Price? {
        // When the price is unavailable, no unit-of-measurement lookup or price building happens,
        // and priceInfo ends up null.
        if (!itemAvailable) return null
        val itemQuantity = unitOfMeasurementUseCase.getUnitOfMeasurement(product)
        return itemDiscountMapper.buildItemPrice(product, selectedQuantity, isOldBRFPoc, itemQuantity)
    }

    fun getQuantityProps(
        product: Item,
        selectedQty: Int,
        cartQty: Int,
        isPurchasable: Boolean = true,
        itemAvailable: Boolean = true,
    ): QuantityProps? {
        // No quantity props are produced for a product that cannot be bought or has no available
        // price. toComposeProps passes its isPurchasable and priceAvailable flags here.
        if (!isPurchasable || !itemAvailable) return null
        // The stock-based limit goes in as stockQuantity, and the per-checkout limit comes from
        // maxOrderQuantity. The multiplier and pallet size are forwarded unchanged for the use
        // case to apply.
        return getQuantityPropsUseCase
            .getQuantityProps(
                QuantityPropsUseCase.QuantityPropsParams(
                    selectedQuantity = selectedQty,
                    cartQuantity = cartQty,
                    maxQuantity = 0,
                    stockQuantity = getStockInfoUseCase.getMaxQuantity(product.solutionType, product),
                    quantityMultiplier = product.quantityMultiplier,
                    maxQuantityPerCheckout = product.maxOrderQuantity,
                    palletQuantity = product.palletQuantity,
                    solutionType = product.solutionType,
                ),
            )
    }

    fun toProductItem(searchProduct: SearchProduct): Item {
        return searchProductMapper.toItem(searchProduct)
    }

    suspend fun toComposeProps(parameters: ProductCellMapperComposeParameters): ProductCellProps<Item> {
        val selectedQty = parameters.selectedQuantity
        val cartQty = parameters.cartQuantity
        val isPallet = parameters.pallet
        val product = parameters.product
        val solutionType = product.solutionType
        // Available stock feeds only the out-of-stock label as its stock limit. The cell's max
        // quantity is worked out separately below.
        val maxStockQuantity = getStockInfoUseCase.getAvailableStock(solutionType, product)
        // Yields a pair or null. The first element is used as the variant max quantity, and the
        // pair is passed to the package-unit mapper.
        val variantMaxQuantitiesAndPromotions = getMaxQuantityForVariants.getMaxQuantities(product, parameters.redirected)
        // The available stock, passed to the out-of-stock label as its limit.
        val stockLimit = maxStockQuantity
        // The selector is built only when variant limits were resolved. Otherwise it stays null
        // and no selector is shown, whatever isPurchasable says.
        val variantSelectorComponent = variantMaxQuantitiesAndPromotions?.let {
            getVariantSelectorProps.mapToPackageUnits(product, it.first, it.second)
        }
        // A product with no variants uses the stock use case's max quantity. A product with
        // variants and resolved limits uses the pair's first element.
        val maxQuantity = when {
            product.variants.isEmpty() -> getStockInfoUseCase.getMaxQuantity(solutionType, product)
            variantMaxQuantitiesAndPromotions != null -> variantMaxQuantitiesAndPromotions.first
            // Variants exist but no limits were resolved: use a fixed upper bound
            else -> 9999
        }
        val itemQuantity = unitOfMeasurementUseCase.getUnitOfMeasurement(product)
        // Built once and reused for discountCues and suggestedPriceProps, both of which take
        // isSteppedDiscount.
        val (isSteppedDiscount, steppedPrices) = itemDiscountMapper.buildPriceSteps(
            originalPrice = product.originalPrice,
            price = product.price,
            discounts = product.discounts,
            validUntil = product.priceValidUntil,
            containerValues = itemQuantity,
            pricePerUoM = product.pricePerUoM,
        )
        // hasMultiplePromotions null counts as false. In the pair, the first banner wins for
        // showMore, and the second is used only when the first is null.
        val dealsMessage = dealsMessageUseCase.createBannerPair(
            combos = product.combos,
            discounts = product.discounts,
            hasMultipleDeals = product.hasMultiplePromotions == true,
        )
        // priceInfo is priced at the pallet-converted quantity from palletUnitConverter, while the
        // quantity props, discount cues and pallet chip all receive the raw selectedQty. A null
        // quantityMultiplier is treated as 1 for the out-of-stock label, and a null id becomes an
        // empty string. The seller badge is built only when fulfillment has a vendor, with a
        // missing name or thumbnail sent as an empty string. The variant selector is dropped for
        // products that cannot be bought.
        return ProductCellProps(
            image = ImageProps(product.itemImage, product.itemName),
            title = ComponentProps(product.itemName),
            topShowMore = null,
            showMore = dealsMessage.first ?: dealsMessage.second,
            volumeInfo = VolumeProps(
                volumeFormatted = getPackageAndContainerDescription(product),
                returnable = product.container?.returnable ?: false,
            ),
            priceInfo = getPriceInfo(product, palletUnitConverter.calculateQuantity(selectedQty, product.palletQuantity), parameters.isOldBRFPoc, parameters.priceAvailable),
            dealsErrorMessageVisibility = parameters.dealsErrorVisible,
            quantityProps = getQuantityProps(product, selectedQty, cartQty, parameters.isPurchasable, parameters.priceAvailable),
            advancedDateChipProps = advancedDatesUseCase.getChipProps(product),
            discountCues = getSteppedDiscountCues(product, selectedQty, isPallet, isSteppedDiscount, steppedPrices),
            outOfStockLabel = getOutOfStockPropsUseCase.createOutOfStockProps(maxQuantity, stockLimit, product.quantityMultiplier ?: 1, product.solutionType),
            palletInfo = getPalletChipCues(selectedQty, product.palletQuantity, cartQty, isPallet),
            id = product.id.orEmpty(),
            item = product,
            variantSelectorProps = if (parameters.isPurchasable) variantSelectorComponent else null,
            soldByProps = product.fulfillment?.vendor?.let { vendor ->
                soldByUseCase.getSoldByProps(
                    variant = SoldByVariant.ICON,
                    name = vendor.displayName.orEmpty(),
                    iconUrl = vendor.thumbnailUrl.orEmpty(),
                )
            },
            suggestedPriceProps = suggestedPriceUseCase.buildDiscountInfo(isSteppedDiscount, product),
        )
    }

    /**
     * Either description may be null when the item has no package or no container, and both are
     * passed as they are for the formatter to join.
     */
    fun getPackageAndContainerDescription(item: Item): String {
        val packageFullDescription = item.itemPackage?.fullPackageDescription
        val containerFullDescription = item.container?.fullContainerDescription
        return getVolumeInfoFormatted.joinDescriptions(packageFullDescription, containerFullDescription)
    }
}
