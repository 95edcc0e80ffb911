package com.dranero.android.beesproductspage.usecases.details

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import unnamed.PromotionPriceStep
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesproductspage.usecases.items.ProductCellMapper
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.shared_components.PdpComponentProps
import com.dranero.android.browsecommons.usecases.variants.GetMaxQuantityForVariants
import unnamed.AdvancedDateUseCase
import com.dranero.android.beerrecommender.usecases.fifo.AdvancedDatesUseCase
import unnamed.ComponentProps
import unnamed.ConvertUnitToPallets
import unnamed.DefaultValues
import unnamed.DetailsPriceUseCase
import unnamed.DetailsQuantityEditorPropsUseCase
import unnamed.DiscountCueProvider
import unnamed.ImageProps
import unnamed.ItemDiscountMapper
import unnamed.OutOfStockChecker
import unnamed.PackageUnitMapper
import unnamed.PalletInfoProps
import unnamed.PalletUnitConverter
import unnamed.PalletsChipControlUseCase
import unnamed.PriceStepsResolver
import unnamed.QuantityPropsUseCase
import unnamed.StockInfoUseCase
import unnamed.VolumeProps

class PdpComponentPropsMapper(
    private val productCellMapper: ProductCellMapper,
    private val detailsPriceUseCase: DetailsPriceUseCase,
    private val palletsChipControlUseCase: PalletsChipControlUseCase,
    private val convertUnitToPallets: ConvertUnitToPallets,
    private val advancedDateUseCase: AdvancedDateUseCase,
    private val detailsQuantityEditorPropsUseCase: DetailsQuantityEditorPropsUseCase,
    private val discountCuesUseCase: DiscountCueProvider,
    private val detailsPromotionUseCase: PriceStepsResolver,
    private val getStockInfoUseCase: StockInfoUseCase,
    private val advancedDatesUseCase: AdvancedDatesUseCase,
    private val getQuantityPropsUseCase: QuantityPropsUseCase,
    private val getOutOfStockPropsUseCase: OutOfStockChecker,
    private val getVariantSelectorProps: PackageUnitMapper,
    private val getMaxQuantityForVariants: GetMaxQuantityForVariants,
    private val palletUnitConverter: PalletUnitConverter,
    private val suggestedPriceUseCase: ItemDiscountMapper
) {
    /**
     * Builds the details props. The chip text uses the pallet-converted quantity, but the price
     * and quantity editor use the raw selectedQuantity.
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
        return PdpComponentProps(
            title = ComponentProps(product.itemName),
            volume = VolumeProps(
                volumeFormatted = productCellMapper.getPackageDescription(product),
                returnable = (product.container?.returnable) ?: false
            ),
            price = detailsPriceUseCase.execute(product, selectedQuantity, itemPromotion, isOldBRFPoc),
            image = ImageProps(
                product.imageUrl,
                product.itemName,
                DefaultValues.PLACEHOLDER
            ),
            dealsError = dealsErrorVisible,
            chipProps = PalletInfoProps(
                palletText = palletsChipControlUseCase.getPalletsText(
                    quantity = convertUnitToPallets.convert(
                        selectedQuantity,
                        product.palletQuantity
                    ),
                    palletQuantity = (product.palletQuantity) ?: 0,
                    cartQuantity = cartQuantity,
                    pallet = pallet
                )
            ),
            advancedDate = advancedDateUseCase.execute(
                agingGroup = product.agingGroup,
                expirationDate = product.expirationDate,
                daysToExpire = product.daysToExpire
            ),
            quantityEditorProps = detailsQuantityEditorPropsUseCase.execute(
                product,
                selectedQuantity,
                cartQuantity,
                pallet
            ),
            id = product.id.orEmpty(),
            data = product
        )
    }
    /**
     * Builds the compose product cell. The props that depend on price are left null when the price
     * is unavailable.
     */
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
        // A null priceAvailable counts as unavailable. Then priceInfo, chipQuantityProps,
        // quantityProps and outOfStockProps are all null, and buildDiscountProps also returns
        // null.
        val available = product.priceAvailable ?: false
        // The first element is the stepped-discount flag and the second is the list of price
        // steps. The pair is resolved once and reused for the discount cue and the suggested price
        // props.
        val priceStepInfo = detailsPromotionUseCase.resolvePriceSteps(product, itemPromotion)
        val discountCue = buildDiscountProps(
            product,
            itemPromotion,
            selectedQuantity,
            pallet,
            priceStepInfo.first,
            priceStepInfo.second
        )
        // This price is computed on the pallet-converted quantity, while toProps passes the raw
        // selectedQuantity to the same price use case.
        val priceInfo = product.takeIf { available }?.let {
            detailsPriceUseCase.execute(
                product,
                quantity = palletUnitConverter.convert(
                    selectedQuantity,
                    product.palletQuantity
                ),
                itemPromotion,
                isOldBRFPoc
            )
        }
        val solutionType = product.solutionType
        // One above the stock level, so a level of 10 gives 11. It is the limitQuantity for the
        // out-of-stock props, while maxLimit goes in as stockQuantity.
        val limitQuantity = getStockInfoUseCase.getStockLevel(solutionType, product) + 1
        // Unlike the price above, the chip gets the raw selectedQuantity; the pallet quantity and
        // the pallet flag go in separately.
        val chipQuantityProps = product.takeIf { available }?.let {
            palletsChipControlUseCase.execute(
                quantity = selectedQuantity,
                palletQuantity = (product.palletQuantity) ?: 0,
                cartQuantity = cartQuantity,
                pallet = pallet
            )
        }
        val variantQuantities = getMaxQuantityForVariants.getMaxQuantity(product, redirected)
        // Variant selector props are null whenever no variant quantities are returned.
        val variantProps = variantQuantities?.let {
            getVariantSelectorProps.mapToPackageUnits(product, it.first, it.second)
        }
        // Without variant quantities the selector falls back to a fixed upper limit
        val maxLimit = when {
            // With no variants the limit comes from the stock limit for the solution type, even if
            // variantQuantities is non-null. The variant maximum or 9999 applies only when
            // variants exist.
            product.variants.isEmpty() -> getStockInfoUseCase.getStockLimit(solutionType, product)
            else -> variantQuantities?.first ?: 9999
        }
        val quantityProps = if (available) {
            getQuantityPropsUseCase.execute(
                QuantityPropsUseCase.QuantityPropsParams(
                    quantity = selectedQuantity,
                    cartQuantity = cartQuantity,
                    availableQuantity = 0,
                    itemStock = maxLimit,
                    quantityMultiplier = product.quantityMultiplier,
                    itemMaxQuantity = product.maxOrderQuantity,
                    palletQuantity = product.palletQuantity,
                    solutionType = product.solutionType
                )
            )
        } else null
        val outOfStockProps = product.takeIf { available }?.let {
            // A missing quantity multiplier is treated as 1.
            getOutOfStockPropsUseCase.createOutOfStockProps(
                stockQuantity = maxLimit,
                limitQuantity = limitQuantity,
                quantityMultiplier = it.quantityMultiplier ?: 1,
                solutionType = product.solutionType
            )
        }
        return ProductCellProps(
            image = ImageProps(product.imageUrl, product.itemName, DefaultValues.PLACEHOLDER),
            title = ComponentProps(product.itemName),
            volume = VolumeProps(
                volumeFormatted = productCellMapper.getPackageDescription(product),
                returnable = (product.container?.returnable) ?: false,
                maxLines = DefaultValues.MAX_LINES
            ),
            priceInfo = priceInfo,
            outOfStockProps = outOfStockProps,
            dealsError = dealsErrorVisible == true,
            advancedDate = advancedDatesUseCase.execute(product),
            discountCue = discountCue,
            chipQuantityProps = chipQuantityProps,
            quantityProps = quantityProps,
            variantProps = variantProps,
            id = product.id.orEmpty(),
            dataPid = product,
            isVatLabelEnabled = isVatLabelEnabled,
            shareProductProps = productCellMapper.getShareProductProps(product.platformId),
            srpPriceProps = suggestedPriceUseCase.buildDiscountInfo(priceStepInfo.first, product)
        )
    }
    /**
     * Returns a cue only when priceAvailable is exactly true; a missing isDiscount on the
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
        if (product.priceAvailable == true) {
            return discountCuesUseCase.getDiscountCue(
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
