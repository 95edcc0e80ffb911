/*
 * Turns an item's prices, discounts and container data into promotion price steps and hands them
 * to the price use case. buildItemPrice drives the flow. It picks a per-unit price according to
 * the multi-contract flag and calls buildPriceSteps. It then converts the steps to ItemPrice
 * values for the stepped-discount check. Finally it passes the original steps, the check's result
 * and the options from priceOptionsFor to calculatePrice. The browse flags are read on each call
 * rather than cached.
 */
package unnamed

import unnamed.PromotionPriceStep
import com.dranero.android.beesdatasource.datasource.productlist.model.Discounts
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.productlist.model.PromotionPrices
import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.PriceUseCase

/**
 * Builds the Price for a catalog item from its prices, first discount, container values and
 * browse flags.
 */
class ItemPriceMapper(
    private val priceUseCase: PriceUseCase,
    private val checkSteppedDiscountPriceUseCase: CheckSteppedDiscountPriceUseCase,
    private val browseFlags: BrowseFlags
) {

    companion object {
        private val discountRangeOptions = listOf(PriceOptions.DiscountRangesOption)
    }

    /**
     * Every list starts with DiscountRangesOption. In multi-contract mode FifoOption is added
     * unless agingGroup is exactly "REGULAR". Otherwise the old-BRF or per-unit flag selects
     * PricePerUOM over ContainerUnit.
     */
    fun priceOptionsFor(
        isOldBRFPoc: Boolean,
            agingGroup: String?
        ): List<PriceOptions> =
        if (browseFlags.multiContractEnabled) {
            // A null agingGroup also takes this branch, so it gets three options including
            // FifoOption.
            if (agingGroup != "REGULAR") {
                listOf(PriceOptions.DiscountRangesOption, PriceOptions.PricePerUOM, PriceOptions.FifoOption)
            } else {
                listOf(PriceOptions.DiscountRangesOption, PriceOptions.PricePerUOM)
            }
        } else {
            // isOldBRFPoc only matters when multi-contract mode is off.
            if (isOldBRFPoc || browseFlags.pricePerUnitEnabled) {
                listOf(PriceOptions.DiscountRangesOption, PriceOptions.PricePerUOM)
            } else {
                listOf(PriceOptions.DiscountRangesOption, PriceOptions.ContainerUnit)
            }
        }

    /**
     * Pairs the stepped-discount flag with the steps. There is one step per promotion price of the
     * first discount, or a single plain step when that discount has none.
     */
    fun buildPriceSteps(
        originalPrice: Double?,
        price: Double?,
        discounts: List<Discounts>?,
        validUntil: String?,
        containerValues: ItemQuantity?,
        pricePerUoM: Double?
    ): Pair<Boolean, List<PromotionPriceStep>> {
        // With both prices, originalPrice is the normal price and price is the special one. For
        // example, 10.0 and 8.0 give normal 10.0 and special 8.0. Only price 8.0 gives normal 8.0
        // and no special price, and neither gives 0.0.
        val normalPrice = originalPrice ?: (price ?: 0.0)
        val specialPrice = if (originalPrice != null) price else null
        // Only the first discount is looked at, and only if it has promotion prices. Its type is
        // not checked here, so a non-stepped discount with promotion prices still yields stepped
        // entries, but with a false flag.
        val steppedDiscount = discounts?.firstOrNull()?.takeIf { it.promotionPrices.isNullOrEmpty().not() }
        // The flag needs both a usable first discount and the exact type STEPPED_DISCOUNT.
        val isSteppedDiscountPromotion =
            steppedDiscount != null && steppedDiscount.discountType == "STEPPED_DISCOUNT"
        // In case there are discounts map them into promotion
        val steppedDiscountedPrice = steppedDiscount?.promotionPrices?.map {
            PromotionPriceStep(
                price = specialPrice,
                originalPrice = normalPrice,
                validUntil = validUntil,
                discountRate = it.discountedRate,
                discountAmount = it.discountedAmount,
                stepStart = it.stepStart,
                stepEnd = it.stepEnd,
                lowestPrice = steppedDiscount.lowestDiscountPrice,
                highestPrice = steppedDiscount.highestDiscountPrice,
                promotionalPrice = it.discountPrice,
                containerUnit = UnitOfMeasure(
                    value = containerValues?.unit,
                    unitCount = containerValues?.size,
                    itemCount = containerValues?.quantity,
                    originalPrice = normalPrice,
                    discountPrice = it.discountPrice
                ),
                uom = createPricePerStep(it, pricePerUoM, containerValues?.unit)
            )
        }
        // Without usable promotion prices, one step carries the normal and special prices, and
        // pricePerUoM serves as both the original and the discounted per-unit price.
        val promotionPrices =
            steppedDiscountedPrice ?: listOf(
                PromotionPriceStep(
                    price = specialPrice,
                    originalPrice = normalPrice,
                    validUntil = validUntil,
                    containerUnit = UnitOfMeasure(
                        originalPrice = normalPrice,
                        value = containerValues?.unit,
                        unitCount = containerValues?.size,
                        itemCount = containerValues?.quantity,
                    ),
                    uom = UnitOfMeasure(
                        originalPrice = pricePerUoM,
                        value = containerValues?.unit,
                        discountPrice = pricePerUoM
                    )
                )
            )
        return Pair(isSteppedDiscountPromotion, promotionPrices)
    }

    fun buildItemPrice(
        item: Item,
        quantity: Int,
        isOldBRFPoc: Boolean,
        containerValues: ItemQuantity?
    ): Price? {
        val discounts = item.discounts
        val originalPrice = item.originalPrice
        val price = item.price
        val priceValidUntil = item.priceValidUntil
        // In multi-contract mode this is null when neither priceDetails entry is preferred.
        // Otherwise the item's own pricePerUoM is used unchanged.
        val pricePerUoM =
            if (browseFlags.multiContractEnabled) {
                // The preferred price of the container wins over the one of the unit of measure
                if (item.priceDetails?.container?.preferredPrice == true) {
                    item.priceDetails?.container?.price
                } else if (item.priceDetails?.uom?.preferredPrice == true) {
                    item.priceDetails?.uom?.price
                } else {
                    null
                }
            } else {
                item.pricePerUoM
            }

        val (isSteppedDiscountPromotion, promotionPrices) =
            buildPriceSteps(
                originalPrice,
                price,
                discounts,
                priceValidUntil,
                containerValues,
                pricePerUoM
            )
        val promoPriceSteps = toPriceStepItems(promotionPrices)
        // The stepped check sees the copied steps, and its result is passed on as isSteppedDiscount.
        val stepDiscount = checkSteppedDiscountPriceUseCase(
            promotionPriceSteps = promoPriceSteps,
            isSteppedDiscount = isSteppedDiscountPromotion
        )
        // calculatePrice gets the original steps, including the containerUnit and uom parts that
        // toPriceStepItems leaves out.
        return priceUseCase.calculatePrice(
            prices = promotionPrices,
            quantity = quantity,
            options = priceOptionsFor(isOldBRFPoc, item.agingGroup),
            isSteppedDiscount = stepDiscount
        )
    }

    /**
     * Returns null unless the container or the uom entry is preferred. A missing original price in
     * the chosen entry falls back to pricePerUoM, while the discount price is taken as is.
     */
    fun createPricePerStep(
        promotionPrice: PromotionPrices,
        pricePerUoM: Double?,
        unitOfMeasurement: String?
    ): UnitOfMeasure? {
        var pricePerStep: UnitOfMeasure? = null
        val container = promotionPrice.container
        if (container != null && container.preferredPrice) {
            pricePerStep = UnitOfMeasure(
                value = unitOfMeasurement,
                originalPrice = container.originalPrice ?: pricePerUoM,
                discountPrice = container.discountPrice,
            )
        }
        // A preferred unit of measure price replaces the container one
        val uom = promotionPrice.uom
        if (uom != null && uom.preferredPrice) {
            pricePerStep = UnitOfMeasure(
                value = unitOfMeasurement,
                originalPrice = uom.originalPrice ?: pricePerUoM,
                discountPrice = uom.discountPrice
            )
        }
        return pricePerStep
    }

    /**
     * The steps as item prices (their per-container and per-unit parts are not copied).
     */
    fun toPriceStepItems(promotionPricesStep: List<PromotionPriceStep>) =
        promotionPricesStep.map { step ->
            ItemPrice(
                originalPrice = step.originalPrice,
                promotionalPrice = step.promotionalPrice,
                validUntil = step.validUntil,
                stepStart = step.stepStart,
                stepEnd = step.stepEnd,
                discountRate = step.discountRate,
                discountPrice = step.price,
                lowestDiscountPrice = step.lowestPrice,
                highestDiscountPrice = step.highestPrice,
                discountAmount = step.discountAmount
            )
        }

    /**
     * True only when the first discount's type is exactly "DISCOUNT". A null or empty list, or a
     * STEPPED_DISCOUNT first entry, gives false.
     */
    fun hasDiscount(discounts: List<Discounts>?): Boolean {
        return discounts?.firstOrNull()?.discountType == "DISCOUNT"
    }
}
