/*
 * Turns a product-list Item into the props that a Compose product cell renders. toComposeProps
 * first asks the price mapper for promotion price steps and a stepped-discount flag, and passes
 * both to the discount-cue builder. It then gathers price, pallet chip, variant selector, quantity
 * control, out-of-stock label, deal banners and seller badge from the injected use cases. It
 * assembles them into one ProductCellProps. The class keeps no state of its own beyond these
 * dependencies, so each call depends only on its arguments. mapToItem converts search results to
 * Item, so they can take the same path.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import unnamed.PromotionPriceStep
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.search.model.SearchProduct
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByVariant
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.usecases.product.UnitOfMeasurementUseCase
import com.dranero.android.browsecommons.usecases.variants.GetMaxQuantityForVariants

import unnamed.ProductAdvancedDatesUseCase
import unnamed.ComponentProps
import unnamed.DealsMessageUseCase
import unnamed.DescriptionFormatter
import unnamed.DiscountCueProvider
import unnamed.ImageProps
import unnamed.SuggestedPriceMapper
import unnamed.ItemPriceMapper
import unnamed.OutOfStockChecker
import unnamed.PackageUnitMapper
import unnamed.PalletQuantityCalculator
import unnamed.PalletsChipControlUseCase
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
    private val palletUnitConverter: PalletQuantityCalculator,
    private val soldByUseCase: SoldByBadgeUseCase,
    private val suggestedPriceUseCase: SuggestedPriceMapper,
    private val dealsMessageUseCase: DealsMessageUseCase
) {

    /**
     * selectedQuantity is the quantity chosen in the cell and cartQuantity is what is already in
     * the cart. The pallet flag is forwarded both to the pallet chip and to the discount cues.
     */
    suspend fun toComposeProps(
        product: Item,
        dealsErrorVisible: Boolean = false,
        cartQuantity: Int,
        pallet: Boolean,
        selectedQuantity: Int,
        isOldBRFPoc: Boolean,
        redirected: Boolean = false
    ): ProductCellProps<Item> {
        // Runs first because its two results feed calculateDiscountCues, and isSteppedDiscount is
        // reused later for suggestedPriceProps.
        val (isSteppedDiscount, promotionSteps) = itemDiscountMapper.buildPriceSteps(
            product.originalPrice,
            product.price,
            product.discounts,
            product.priceValidUntil,
            unitOfMeasurementUseCase.getUnitOfMeasurement(product),
            product.pricePerUoM
        )
        val cues = this.calculateDiscountCues(
            product = product,
            selectedQuantity = selectedQuantity,
            palletEnabled = pallet,
            isSteppedDiscount = isSteppedDiscount,
            promotionPricesStep = promotionSteps
        )
        // Price, pallet chip, quantity control, out-of-stock label and discount cues are all null
        // unless the product is available (Item.available).
        val priceInfo = if (product.available) {
            // The selected quantity is first converted with palletQuantity by the pallet
            // calculator, and the price is built from that converted amount.
            itemDiscountMapper.buildItemPrice(
                product,
                palletUnitConverter.calculateQuantity(
                    selectedQuantity,
                    product.palletQuantity
                ),
                isOldBRFPoc,
                unitOfMeasurementUseCase.getUnitOfMeasurement(product)
            )
        } else null

        val solutionType = product.solutionType
        // The available stock, the out-of-stock check's limit under messaging stock control.
        val stockIndex = getStockInfoUseCase.getAvailableStock(solutionType, product)

        val palletsInfo =
            if (product.available)
                // A missing palletQuantity is passed as 0.
                palletsChipControlUseCase.getPalletChipProps(selectedQuantity, product.palletQuantity ?: 0, cartQuantity, pallet)
            else null

        // May be null, and then the variant selector below is omitted. When present, its first
        // value also serves as the quantity limit for products with variants.
        val maxQuantityPair = getMaxQuantityForVariants.getMaxQuantities(product, redirected)

        val variantSelectorProps = if (maxQuantityPair != null) {
            getVariantSelectorProps.mapToPackageUnits(product, maxQuantityPair.first, maxQuantityPair.second)
        } else null

        // Without variants, the limit comes from the stock use case. With variants, it is the
        // pair's first value, or 9999 if getMaxQuantities returned null. For example, a product
        // with two variants and a null pair gets a limit of 9999.
        val maxQuantity =
            if (product.variants.isEmpty()) getStockInfoUseCase.getMaxQuantity(solutionType, product) else maxQuantityPair?.first ?: 9999

        // The limit computed above is passed as stockQuantity, while the maxQuantity field is
        // given 0. The order cap comes from product.maxOrderQuantity.
        val quantityProps =
            if (product.available) getQuantityPropsUseCase.getQuantityProps(
                QuantityPropsUseCase.QuantityPropsParams(
                    selectedQuantity = selectedQuantity,
                    cartQuantity = cartQuantity,
                    maxQuantity = 0,
                    stockQuantity = maxQuantity,
                    product.quantityMultiplier,
                    product.maxOrderQuantity,
                    product.palletQuantity,
                    solutionType = solutionType
                )
            ) else null

        // Receives both the quantity limit and the available stock. A null quantityMultiplier is
        // treated as 1.
        val outofStock = if (product.available) {
            getOutOfStockPropsUseCase.createOutOfStockProps(
                maxQuantity,
                stockIndex,
                product.quantityMultiplier ?: 1,
                product.solutionType
            )
        } else {
            null
        }

        // A null hasMultiplePromotions counts as false. The returned deal banner takes precedence
        // over the combo banner in showMore.
        val (deals, combos) = dealsMessageUseCase.createBannerPair(
            combos = product.combos,
            discounts = product.discounts,
            hasMultipleDeals = product.hasMultiplePromotions == true
        )
        // Missing values get defaults. A null id becomes an empty string, and a null returnable
        // flag becomes false. soldByProps is null when the product has no fulfillment vendor;
        // otherwise a missing vendor name or thumbnail becomes an empty string.
        return ProductCellProps(
            image = ImageProps(
                product.itemImage,
                product.itemName
            ),
            title = ComponentProps(product.itemName),
            topShowMore = null,
            volumeInfo = VolumeProps(
                getPackagingDescription(product),
                product.container?.returnable ?: false
            ),
            advancedDateChipProps = advancedDatesUseCase.getChipProps(product),
            discountCues = cues,
            id = product.id ?: "",
            dealsErrorMessageVisibility = dealsErrorVisible,
            quantityProps = quantityProps,
            priceInfo = priceInfo,
            outOfStockLabel = outofStock,
            item = product,
            palletInfo = palletsInfo,
            variantSelectorProps = variantSelectorProps,
            soldByProps =
            product.fulfillment?.vendor?.let { vendor ->
                soldByUseCase.getSoldByProps(
                    variant = SoldByVariant.ICON,
                    name = vendor.displayName ?: "",
                    iconUrl = vendor.thumbnailUrl ?: ""
                )
            },
            suggestedPriceProps = suggestedPriceUseCase.buildDiscountInfo(isSteppedDiscount, product),
            showMore = deals ?: combos
        )
    }

    /**
     * Both the package description and the container description may be null; the formatter
     * decides how they are joined.
     */
    private fun getPackagingDescription(item: Item) =
        getVolumeInfoFormatted.joinDescriptions(
            item.itemPackage?.fullPackageDescription,
            item.container?.fullContainerDescription
        )

    /**
     * Public so it can also be called outside toComposeProps. It returns null for unavailable
     * products. The regular-discount flag is derived from product.discounts, independently of the
     * stepped flag.
     */
    fun calculateDiscountCues(
        product: Item,
        selectedQuantity: Int,
        palletEnabled: Boolean,
        isSteppedDiscount: Boolean,
        promotionPricesStep: List<PromotionPriceStep>
    ) = if (product.available) {
        discountCuesUseCase.buildCue(
            quantity = selectedQuantity,
            prices = promotionPricesStep,
            isSteppedDiscount = isSteppedDiscount,
            isRegularDiscount = itemDiscountMapper.hasDiscount(product.discounts),
            palletsOn = palletEnabled
        )
    } else null

    /**
     * Search results are turned into Item so they can go through toComposeProps like list items.
     */
    fun mapToItem(searchProduct: SearchProduct): Item = searchProductMapper.toItem(searchProduct)
}
