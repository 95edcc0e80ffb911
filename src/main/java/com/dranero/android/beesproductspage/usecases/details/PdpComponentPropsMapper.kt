/*
 * Builds the display props for a product details view from an Item, in two shapes: a
 * PdpComponentProps from toProps and a ProductCellProps from toComposeProps. Each method passes
 * the product and the caller's selected quantity, cart quantity and pallet flag to injected
 * mappers and use cases, then puts their results into one props object. The class keeps no state
 * beyond those collaborators, so calls can come in any order. toComposeProps resolves price steps
 * once and feeds them to both the discount cue and the suggested price, and it builds price,
 * pallet chip, quantity and out-of-stock props only for an available product.
 */
package com.dranero.android.beesproductspage.usecases.details

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import unnamed.PromotionPriceStep
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesproductspage.usecases.items.ProductCellMapper
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.shared_components.PdpComponentProps
import com.dranero.android.browsecommons.usecases.variants.GetMaxQuantityForVariants
import unnamed.ProductAdvancedDatesUseCase
import com.dranero.android.beerrecommender.usecases.fifo.AdvancedDatesUseCase
import unnamed.ComponentProps
import unnamed.ConvertUnitToPalletsUseCase
import unnamed.ItemPriceMapper
import unnamed.DetailsQuantityEditorPropsUseCase
import unnamed.DiscountCueProvider
import unnamed.ImageProps
import unnamed.SuggestedPriceMapper
import unnamed.OutOfStockChecker
import unnamed.PackageUnitMapper
import unnamed.PalletQuantityCalculator
import unnamed.PalletsChipControlUseCase
import unnamed.PriceStepsResolver
import unnamed.QuantityPropsUseCase
import unnamed.StockInfoUseCase
import unnamed.VolumeProps

/**
 * Two different advanced-date collaborators are injected: toProps uses the AdvancedDatesUseCase
 * instance and toComposeProps uses the ProductAdvancedDatesUseCase instance, so changing date
 * chips means touching the one that matches the target props.
 */
class PdpComponentPropsMapper(
    private val productCellMapper: ProductCellMapper,
    private val detailsPriceUseCase: ItemPriceMapper,
    private val palletsChipControlUseCase: PalletsChipControlUseCase,
    private val convertUnitToPallets: ConvertUnitToPalletsUseCase,
    private val advancedDateUseCase: AdvancedDatesUseCase,
    private val detailsQuantityEditorPropsUseCase: DetailsQuantityEditorPropsUseCase,
    private val discountCuesUseCase: DiscountCueProvider,
    private val detailsPromotionUseCase: PriceStepsResolver,
    private val getStockInfoUseCase: StockInfoUseCase,
    private val advancedDatesUseCase: ProductAdvancedDatesUseCase,
    private val getQuantityPropsUseCase: QuantityPropsUseCase,
    private val getOutOfStockPropsUseCase: OutOfStockChecker,
    private val getVariantSelectorProps: PackageUnitMapper,
    private val getMaxQuantityForVariants: GetMaxQuantityForVariants,
    private val palletUnitConverter: PalletQuantityCalculator,
    private val suggestedPriceUseCase: SuggestedPriceMapper
) {
    /**
     * No availability check is made here, so price, pallet chip and quantity editor props are
     * built even for an unavailable product, and the nullable dealsErrorVisible is passed through
     * unchanged.
     */
    suspend fun toProps(
        product: Item,
        itemPromotion: Deals?,
        dealsErrorVisible: Boolean?,
        cartQuantity: Int,
        pallet: Boolean,
        selectedQuantity: Int,
        isOldBRFPoc: Boolean
    ): PdpComponentProps<Item> {
        // The pallet chip receives selectedQuantity converted by convertUnitToPallets (with the
        // possibly null palletQuantity), while the price and quantity editor receive the raw
        // selectedQuantity; a null palletQuantity becomes 0 for the chip, a missing container or
        // flag makes returnable false, and a null id becomes an empty string.
        return PdpComponentProps(
            titleInfo = ComponentProps(product.itemName),
            volumeInfo = VolumeProps(
                volumeFormatted = productCellMapper.getPackageDescription(product),
                returnable = (product.container?.returnable) ?: false
            ),
            priceInfo = detailsPriceUseCase.buildItemPrice(product, selectedQuantity, isOldBRFPoc, null),
            imageInfo = ImageProps(
                product.itemImage,
                product.itemName
            ),
            dealsErrorMessageVisibility = dealsErrorVisible,
            palletInfo = (
                palletsChipControlUseCase.getPalletChipProps(
                    quantity = convertUnitToPallets(
                        selectedQuantity,
                        product.palletQuantity
                    ),
                    palletQuantity = (product.palletQuantity) ?: 0,
                    cartQuantity = cartQuantity,
                    pallet = pallet
                )
            ),
            advancedDateChipInfo = advancedDateUseCase(
                color = product.agingGroup,
                expirationDate = product.expirationDate,
                daysLeft = product.daysToExpire
            ),
            quantityInfo = detailsQuantityEditorPropsUseCase.execute(
                product,
                selectedQuantity,
                cartQuantity,
                pallet
            ),
            id = product.id.orEmpty(),
            item = product
        )
    }
    suspend fun toComposeProps(
        product: Item,
        itemPromotion: Deals?,
        dealsErrorVisible: Boolean?,
        cartQuantity: Int,
        pallet: Boolean,
        selectedQuantity: Int,
        isOldBRFPoc: Boolean,
        redirected: Boolean,
        isVatLabelEnabled: Boolean
    ): ProductCellProps<Item> {
        // For an unavailable product (Item.available), priceInfo, chipQuantityProps,
        // quantityProps and outOfStockProps are all null, and buildDiscountProps also returns
        // null.
        val available = product.available
        // The result is a pair: first is the stepped-discount flag and second is the list of price
        // steps. It is computed even for an unavailable product, because suggestedPriceProps below
        // reads first regardless of availability.
        val priceStepInfo = detailsPromotionUseCase.resolvePriceSteps(product, itemPromotion)
        // Both parts of priceStepInfo go in here, and the same pair is reused for the suggested
        // price, so the cue and the suggested price always rest on one resolution.
        val discountCue = buildDiscountProps(
            product,
            itemPromotion,
            selectedQuantity,
            pallet,
            priceStepInfo.first,
            priceStepInfo.second
        )
        // Unlike toProps, the price quantity is first passed through
        // palletUnitConverter.calculateQuantity with the product's palletQuantity, so the pallet
        // quantity can change the quantity the price is built for.
        val priceInfo = product.takeIf { available }?.let {
            detailsPriceUseCase.buildItemPrice(
                product,
                quantity = palletUnitConverter.calculateQuantity(
                    selectedQuantity,
                    product.palletQuantity
                ),
                isOldBRFPoc,
                null
            )
        }
        // The same solutionType drives the available-stock lookup, the no-variant maximum and the
        // quantity and out-of-stock props, so all of them are judged against one solution type.
        val solutionType = product.solutionType
        // The stock level is the limitQuantity for the out-of-stock props, while maxLimit goes in
        // as stockQuantity.
        val limitQuantity = getStockInfoUseCase.getAvailableStock(solutionType, product)
        // Here the chip gets the raw selectedQuantity, whereas toProps converts it to pallets
        // before building the chip.
        val chipQuantityProps = product.takeIf { available }?.let {
            palletsChipControlUseCase.getPalletChipProps(
                quantity = selectedQuantity,
                palletQuantity = (product.palletQuantity) ?: 0,
                cartQuantity = cartQuantity,
                pallet = pallet
            )
        }
        // getMaxQuantities can return null; when present, first serves as the variant maximum and
        // both values feed the package-unit selector.
        val variantQuantities = getMaxQuantityForVariants.getMaxQuantities(product, redirected)
        // variantProps does not depend on availability, so an unavailable product can still show a
        // variant selector.
        val variantProps = variantQuantities?.let {
            getVariantSelectorProps.mapToPackageUnits(product, it.first, it.second)
        }
        // Without variant quantities the selector falls back to a fixed upper limit
        val maxLimit = when {
            // Example: a product with two variants whose getMaxQuantities returns null gets
            // maxLimit 9999, while a product with no variants takes its limit from the stock use
            // case whatever the variant result was.
            product.variants.isEmpty() -> getStockInfoUseCase.getMaxQuantity(solutionType, product)
            else -> variantQuantities?.first ?: 9999
        }
        // maxQuantity is always 0 here; the limits that vary with the product come from maxLimit
        // as stockQuantity, maxOrderQuantity as maxQuantityPerCheckout, and the multiplier and
        // pallet quantity.
        val quantityProps = if (available) {
            getQuantityPropsUseCase.getQuantityProps(
                QuantityPropsUseCase.QuantityPropsParams(
                    selectedQuantity = selectedQuantity,
                    cartQuantity = cartQuantity,
                    maxQuantity = 0,
                    stockQuantity = maxLimit,
                    quantityMultiplier = product.quantityMultiplier,
                    maxQuantityPerCheckout = product.maxOrderQuantity,
                    palletQuantity = product.palletQuantity,
                    solutionType = product.solutionType
                )
            )
        } else null
        // A null quantityMultiplier is sent as 1, so the out-of-stock check never gets a missing
        // multiplier.
        val outOfStockProps = product.takeIf { available }?.let {
            getOutOfStockPropsUseCase.createOutOfStockProps(
                maxQuantity = maxLimit,
                warningValue = limitQuantity,
                quantityMultiplier = it.quantityMultiplier ?: 1,
                solutionType = product.solutionType
            )
        }
        // dealsErrorVisible is collapsed so that null counts as false, and advancedDateChipProps
        // and shareProductProps are built for unavailable products too; only the fields guarded
        // above turn null.
        return ProductCellProps(
            image = ImageProps(product.itemImage, product.itemName),
            title = ComponentProps(product.itemName),
            volumeInfo = VolumeProps(
                volumeFormatted = productCellMapper.getPackageDescription(product),
                returnable = (product.container?.returnable) ?: false
            ),
            priceInfo = priceInfo,
            outOfStockLabel = outOfStockProps,
            dealsErrorMessageVisibility = dealsErrorVisible == true,
            advancedDateChipProps = advancedDatesUseCase.getChipProps(product),
            discountCues = discountCue,
            palletInfo = chipQuantityProps,
            quantityProps = quantityProps,
            variantSelectorProps = variantProps,
            id = product.id.orEmpty(),
            item = product,
            isVatLabelEnabled = isVatLabelEnabled,
            shareProductProps = productCellMapper.getShareProductProps(product.platformId),
            suggestedPriceProps = suggestedPriceUseCase.buildDiscountInfo(priceStepInfo.first, product)
        )
    }
    /**
     * Returns a cue only when the product is available; a missing isDiscount on the
     * promotion counts as false.
     */
    fun buildDiscountProps(
        product: Item,
        itemPromotion: Deals?,
        selectedQuantity: Int,
        pallet: Boolean,
        isSteppedDiscount: Boolean,
        promotionPricesStep: List<PromotionPriceStep>
    ): ComponentProps? {
        if (product.available) {
            return discountCuesUseCase.buildCue(
                selectedQuantity,
                promotionPricesStep,
                isSteppedDiscount,
                itemPromotion?.isDiscount ?: false,
                pallet
            )
        }
        return null
    }
}
