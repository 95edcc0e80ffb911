package com.dranero.android.beerrecommender.extensions

import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.enums.ASComboLimitTypeEnum
import com.dranero.android.beerrecommender.data.enums.ASInventorySolutionTypeEnum
import com.dranero.android.beerrecommender.data.enums.ASItemEnum
import com.dranero.android.beerrecommender.data.enums.ASPromotionTypeEnum
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.model.DealItem
import com.dranero.android.beerrecommender.model.UIItemModel
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingAnalyticsData
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.sdk.commons.extensions.formatCurrency
import kotlin.math.min

/**
 * Puts the current quantity to the availability when the current quantity is greater than
 * the availability
 *
 * items without availability should not pass in this method
 */
fun ASItemModel.adjustCurrentQtyToAvailability() {
    if(this.hasCurrentQtyGreaterThanAvailability()){
        this.currentQuantity = getQuantityAvailable()
    }
}

/**
 * Adjust the current quantity value to the purchasable quantity
 */
fun ASItemModel.adjustCurrentQtyToPurchasableQuantity() {
    if(this.hasCurrentQtyGreaterThanPurchasableQuantity()){
        this.currentQuantity = getPurchasableQuantity()
    }
}

/**
 * Adds +1 to the combo's availability limit and set as current quantity
 */
fun ASItemModel.adjustCurrentQtyWithComboAvailabilityMaxLimit(): String{
    // This sets the quantity one above the combo limit, which makes
    // hasCurrentQtyGreaterThanComboAvailability true. Example: a limit of 5 sets 6 and returns
    // "6".
    this.currentQuantity = getComboLimitAvailabilityValue + 1
    return this.currentQuantity.toString()
}

/**
 * Returns a boolean value if the current quantity is less than the discount's initial quantity
 *
 * @return Boolean
 */
fun ASItemModel.currentQuantityIsLessThanInitialRange(): Boolean {
    return currentQuantity < getInitialQuantity()
}

/**
 * Tries to retrieve a [DealItem] from the ASItemModel.
 *
 * @return a [DealItem] or null.
 */
fun ASItemModel.dealItem(): DealItem? {
    return try {
        val range = this.getItemPromotion?.ranges?.firstOrNull()
        DealItem(this.getItemPromotion?.id, this.getItemPromotion?.promotionType?.name, this.getItemPromotion?.title)
    } catch (e: Exception) {
        null
    }
}

fun ASItemModel.getAnalyticsDataForCart(): AlgoSellingAnalyticsData {
    val recommendationId = this.recommendationId
    val algoName = this.useCase.name
    val quantity = this.currentQuantity.toString()
    
    // An empty string is sent when there is no promotion type.
    val typeDeal = this.getItemPromotion?.promotionType?.name ?: ""

    val defaultRecommendation = this.defaultRecommendation
    val position = this.position
    val vendorDealId = this.getVendorDealId
    
    return AlgoSellingAnalyticsData(recommendationId,
            algoName,
            quantity,
            typeDeal,
            true,
            defaultRecommendation,
            position,
            vendorDealId
    )
}

/**
 * Returns the price related to the discount range applied.
 *
 * @return if discount range exists return the discount range price or the price
 */
fun ASItemModel.getDiscountedPrices(): Double? {
    var discountPrice: Double? = null
    val promotion = this.getItemPromotion ?: return discountPrice

    // This picks the first range whose closed interval contains the current quantity. Example:
    // ranges 1-5 at 10.0 and 6-10 at 8.0 give 10.0 for a quantity of 3.
    var priceWithFound = promotion.ranges?.firstOrNull {
        it.initialQuantity <= currentQuantity && currentQuantity <= it.finalQuantity
    }?.price

    // Quantities past the last range keep the price of the range ending at the highest
    // finalQuantity. Example: with the ranges above, a quantity of 12 gives 8.0 rather than no
    // price.
    if (this.currentQuantity > this.getFinalQuantity()) {
        priceWithFound =
            promotion.ranges?.firstOrNull { it.finalQuantity == getFinalQuantity() }?.price
    }
    // A range price of 0 or less counts as not found.
    discountPrice = if (priceWithFound != null && priceWithFound > 0) {
        priceWithFound
    } else {
        // Stepped discounts and multi-range discounts fall back to the original price, for example
        // when the quantity is below the first range. Other promotions fall back to the current
        // price.
        if(promotion.promotionType != ASPromotionTypeEnum.STEPPED_DISCOUNT && !this.isDiscountWithRange()){
            this.getPriceValue
        }
        else {
            this.getOriginalPriceValue
        }
    }
    return discountPrice
}

/**
 *
 * Returns the maximum quantity of the suggested product that can have a discount.
 *
 * @return Int
 */
fun ASItemModel.getFinalQuantity(): Int {
    // This is 0 when there is no promotion or no ranges. Gaps between ranges are ignored. Example:
    // ranges 1-5 and 6-10 give 10.
    return this.getItemPromotion?.ranges?.map {it.finalQuantity}?.maxOrNull() ?: 0
}

/**
 *
 * Returns the minimum quantity of the suggested product that can have a discount.
 *
 * @return Int
 */
fun ASItemModel.getInitialQuantity(): Int {
    // This is 0 without ranges, so currentQuantityIsLessThanInitialRange is then never true for a
    // non-negative quantity.
    return this.getItemPromotion?.ranges?.map {it.initialQuantity}?.minOrNull() ?: 0
}

/***
 *
 * Returns the count of the inventory to be sent to segment,
 * or -1 when the inventory uses the MESSAGING solution
 *
 * @return Int
 */
fun ASItemModel.getInventoryCountToBeSentToSegment(): Int {
    // -1 is returned only for MESSAGING inventory with stock above zero. Otherwise an enforcement
    // limit takes precedence over the inventory count.
    return if (getItemInventory != null && hasQuantityAvailable() && getItemInventory?.solutionType == ASInventorySolutionTypeEnum.MESSAGING) {
        -1
    } else if (getItemEnforcement != null) {
        getPurchasableQuantity()
    } else {
        getQuantityAvailable()
    }
}

/***
 *
 * Returns the inventory count, or the enforcement limit when there is no inventory count
 *
 * @return Long
 */
fun ASItemModel.getInventoryForSegment(): Long? {
    // The inventory count wins whenever present. The enforcement limit is used only when the count
    // is null.
    return if (this.itemInfo?.inventory?.inventoryCount != null) {
        this.itemInfo?.inventory?.inventoryCount?.toLong()
    } else if (this.itemInfo?.enforcement?.limit != null) {
        this.itemInfo?.enforcement?.limit?.toLong()
    } else {
        null
    }
}

/** [getItemToAddToCart] as a property. */
@get:JvmName("itemToAddToCart")
val ASItemModel.itemToAddToCart: AlgoSellingProduct get() = getItemToAddToCart()

fun ASItemModel.getItemToAddToCart(): AlgoSellingProduct {
    return AlgoSellingProduct(
        id = this.id,
        quantity = this.currentQuantity,
        type = when {
            this.isCombo() -> {
                // A combo with an unknown or null comboType is sent as COMBO_DISCOUNT.
                when (comboInfo?.comboType) {
                    "COMBO_FREE_GOOD" -> {
                        CartAlgoSellingService.AlgoSellingType.COMBO_FREE_GOOD
                    }
                    "COMBO_DISCOUNT" -> {
                        CartAlgoSellingService.AlgoSellingType.COMBO_DISCOUNT
                    }
                    else -> {
                        CartAlgoSellingService.AlgoSellingType.COMBO_DISCOUNT
                    }
                }
            }
            else -> CartAlgoSellingService.AlgoSellingType.REGULAR
        },
        analyticsData = this.getAnalyticsDataForCart()
    )
}

/**
 * Returns the price related to the lowest order tier as an originalPrice
 *
 * @return if there are order tier ranges return the price order tier value or the price
 */
internal fun ASItemModel.getLowestPriceValue(): Double? {
    // With no promotion this returns the original price, but a promotion whose ranges are null or
    // empty returns null instead of falling back to the original price.
    var lowestPrice = this.itemInfo?.price?.originalPrice
    this.getItemPromotion?.let { promotion ->
        if (promotion.ranges.isNullOrEmpty()) {
            return null
        } else {
            // The first range is compared with itself, so if it has no positive discountRate the
            // result becomes null at once. Once null, it stays null because later ranges are
            // skipped. Example: ranges priced 10 (rate 0.1) then 8 (rate 0.2) give 8, while a
            // first range priced 10 with rate 0 gives null.
            lowestPrice = promotion.ranges?.firstOrNull()?.price
            promotion.ranges?.forEach {
                // The captured var is copied into a val so it can be smart-cast inside the lambda.
                val current = lowestPrice
                if (current != null) {
                    if (it.price < current) {
                        lowestPrice = it.price
                    } else if ((it.discountRate ?: 0.0) <= 0.0) {
                        lowestPrice = null
                    }
                }
            }
        }
    }
    return lowestPrice
}

/**
 * Get the maximum value of the stepper based on the current quantity of an element
 *
 * @param maxValue max value the stepper can get
 * @return Integer the maximum value for the stepper
 */
internal fun ASItemModel.getMaxValue(maxValue: Int): Int {
    // Branch order matters: combo, ADJUSTING inventory, a limit of zero or less, MESSAGING, then
    // inventory count, enforcement limit or maxValue. The result never exceeds maxValue. Example:
    // with maxValue 99 and an inventory count of 20, the result is 20.
    return min(
        when {
            isCombo() -> {
                getComboLimitAvailabilityValue
            }
            getItemInventory?.solutionType == ASInventorySolutionTypeEnum.ADJUSTING -> {
                getInventoryCountValue
            }
            // A zero or negative enforcement limit caps the stepper at that limit, even when
            // inventory exists.
            hasSkuLimitEqualsToZero() -> {
                getEnforcementLimitValue
            }
            // MESSAGING inventory does not cap the stepper, so only maxValue applies.
            getItemInventory?.solutionType == ASInventorySolutionTypeEnum.MESSAGING -> {
                maxValue
            }
            else -> {
                getItemInventory?.inventoryCount ?: getItemEnforcement?.limit ?: maxValue
            }
        }, maxValue
    )
}


/**
 * Returns the price value for quick order use cases when it is a post-off price, otherwise null
 */
internal fun ASItemModel.getPostOffPrice(): Double? {
    // The comparison uses `== true` because isPostOffPrice is null when either price is missing,
    // and that case yields no post-off price.
    return if (useCase in ASUseCaseEnum.QUICK_ORDER_GROUP && isPostOffPrice == true) {
        getPriceValue
    } else {
        null
    }
}

/** [getPostOffPrice] as a property. */
@get:JvmName("postOffPrice")
internal val ASItemModel.postOffPrice: Double? get() = getPostOffPrice()

/**
 * Returns the price of a container (pack)
 * returns the pricePerUnit if it is set for the SKU OR
 * returns the discounted price OR
 * returns the price
 */
internal fun ASItemModel.getPricePerContainer(): Double? =
    this.getPricePerUnit ?: this.getDiscountedPrices() ?: this.getPrice?.price

/**
 * Returns the price per unit for Quick Order usecases
 * i.e
 * Total Price : QO1L    $20
 * Total Price : QO14Oz  $50
 * Quick order total price per unit = Total price / Volume
 *
 */
internal fun ASItemModel.getPricePostOffPrice(): Double? {
    // Zero or missing counts become 1, so the volume is never zero. Example: 12 items times 2
    // units gives a volume of 24, so a price of 48.0 yields 2.0.
    val unitCount =
        if (this.getPackageInfo?.unitCount == 0) 1 else this.getPackageInfo?.unitCount ?: 1
    val itemCount =
        if (this.getPackageInfo?.itemCount == 0) 1 else this.getPackageInfo?.itemCount ?: 1
    val volume = itemCount * unitCount
    // A volume of exactly 1 means there is nothing to divide, so the container price is used
    // instead.
    return if (volume != 1) {
        this.getPrice?.price?.div(volume)
    } else {
        getPricePerContainer()
    }
}

/**
 * Returns a string price range between original price and discount price. Price using currency formatter using configurations.
 *
 * @return a formatted price range string
 */
internal fun ASItemModel.getPriceRangeDisplay(): String? {
    val originalPrice: Double? = this.getPrice?.originalPrice
    var lowestPrice = this.getItemPromotion?.ranges?.firstOrNull()?.price
    // This uses the same scan as getLowestPriceValue. Any range that is not cheaper and has no
    // positive discountRate clears the result, so no range text is shown.
    this.getItemPromotion?.ranges?.forEach {
        val current = lowestPrice
        if (current != null) {
            if (it.price < current) {
                lowestPrice = it.price
            } else if ((it.discountRate ?: 0.0) <= 0.0) {
                lowestPrice = null
            }
        }
    }
    return if (lowestPrice != null) {
        // The `!!` is needed because lowestPrice is a local var modified inside a lambda, which
        // prevents a smart cast.
        val priceValueFormatted = Configuration.instance.locale.formatCurrency(lowestPrice!!)
        "$priceValueFormatted - ${originalPrice?.let { Configuration.instance.locale.formatCurrency(it) }}"
    } else {
        null
    }
}

/**
 * Returns the current unit price.
 * The method handles following different scenarios:
 * 1) if the SKU has discount and stepped discounts, then original price is returned, till the current quantity doesn't reach the lowest range of the
 * tier.
 * 2) Once current quantity goes above the starting range of the tier, discount price at that range would be returned
 * 3) In case of a non-discounted SKU, the price value would be returned.
 */
internal fun ASItemModel.getPriceWhenThereSteppedDiscount(): Double? {
    // Example: ranges starting at 5 with a current quantity of 3 return the original price. At 5
    // or more, the range price applies.
    return if (hasSteppedDiscountAndDiscount() && currentQuantityIsLessThanInitialRange()) {
        this.getPrice?.originalPrice
    } else {
        getDiscountedPrices() ?: this.getPriceValue
    }
}

/**
 * Returns the maximum purchasableLimit for a single SKU
 *
 * @return Int
 */
internal fun ASItemModel.getPurchasableQuantity(): Int {
    return this.getEnforcementLimitValue
}

/**
 * @return Int
 * Returns the count of the inventory
 */
internal fun ASItemModel.getQuantityAvailable(): Int {
    return this.getInventoryCountValue
}

/***
 * Returns the count of the quantity to be sent to segment
 *
 * @return Int
 */
internal fun ASItemModel.getQuantityToBeSentToSegment(): Int {
    return when {
        // Inventory is checked before enforcement, so an item with both reports the available
        // quantity.
        getItemInventory != null && this.currentQuantity > getQuantityAvailable() -> {
            getQuantityAvailable()
        }
        getItemEnforcement != null && this.currentQuantity > getQuantityAvailable()-> {
            getPurchasableQuantity()
        }
        else -> {
            // When no cap applies, the suggested quantity is reported, not the current one.
            this.suggestedQuantity
        }
    }
}

fun ASItemModel.getUnitFormatted(): String? {
    // The unit is preferred only when a price per unit exists. Otherwise the container name is
    // used.
    return if (this.getPricePerUnit != null) {
        if (this.getContainer?.unit != null) {
            this.getContainer?.unit
        } else
            this.getContainer?.name

    } else {
        this.getContainer?.name
    }
}

/**
 * Returns a boolean value if the current quantity is greater and equal to availability
 */
internal fun ASItemModel.hasCurrentQtyGreaterOrEqualThanAvailability(): Boolean {
    return currentQuantity >= getQuantityAvailable()
}

/**
 * Returns a boolean value if the current quantity is greater than availability
 */
internal fun ASItemModel.hasCurrentQtyGreaterThanAvailability(): Boolean {
    return currentQuantity > getQuantityAvailable()
}

/**
 * Returns a Boolean value if the current quantity is greater than the max quantity available
 */
internal fun ASItemModel.hasCurrentQtyGreaterThanComboAvailability(): Boolean {
    return currentQuantity > getComboLimitAvailabilityValue
}

/**
 * Returns a Boolean value if the current quantity is greater than the purchasable quantity
 */
internal fun ASItemModel.hasCurrentQtyGreaterThanPurchasableQuantity(): Boolean {
    return currentQuantity > getPurchasableQuantity()
}

/**
 * Returns a boolean value if the item has a promotional message
 *
 * @return Boolean
 */
fun ASItemModel.hasDealsMessage(): Boolean {
    return getItemPromotion != null
}

/**
 * Returns a boolean value if the item has a promotion message and if deals messages is Enabled
 *
 * @return Boolean
 */
fun ASItemModel.hasDiscountsWithDealsMsgEnabled(): Boolean {
    return (this.hasDealsMessage() &&
            Configuration.instance.isDealsMessageEnabled)
}

/**
 * Returns a Boolean value for usecase dealsForUBeer when combo availability is less than or equal to current quantity
 */
internal fun ASItemModel.hasMessage(): Boolean {
    return currentQuantity >= getComboLimitAvailabilityValue && this.isCombo()
}

/**
 * Returns a boolean if the item has a product count more than 0
 *
 * @return Boolean
 */
internal fun ASItemModel.hasQuantityAvailable(): Boolean {
    return getQuantityAvailable() > 0
}

/**
 * If the customer has reached the skuLimit it returns true
 */
internal fun ASItemModel.hasReachedSkuLimit(): Boolean {
    return currentQuantity >= getPurchasableQuantity()
}

/**
 * Returns a Boolean value if the recommended quantity is greater than availability
 */
fun ASItemModel.hasRecommendedQtyGreaterThanAvailability(): Boolean {
    return suggestedQuantity > getQuantityAvailable()
}

/**
 * Returns a Boolean value if the recommended quantity is greater than the max quantity available
 */
internal fun ASItemModel.hasRecommendedQtyGreaterThanComboAvailability(): Boolean {
    return suggestedQuantity > getComboLimitAvailabilityValue
}

/**
 * Returns a boolean if the enforcement of a product is zero
 *
 * @return Boolean
 */
internal fun ASItemModel.hasSkuLimitEqualsToZero(): Boolean {
    val enforcement = this.getItemEnforcement
    // Negative limits also count as zero. A missing enforcement gives false.
    return (enforcement != null && enforcement.limit <= 0)
}

/**
 * Returns a boolean value if the product has Discount and Stepped Discount
 *
 * @return Boolean
 */
internal fun ASItemModel.hasSteppedDiscountAndDiscount(): Boolean {
    // This returns false when either price is missing. It also needs the original price to be
    // above the price and at least two ranges.
    val priceValue = this.getPrice?.price ?: return false
    val originValue = this.getPrice?.originalPrice ?: return false
    return originValue > priceValue && this.isRangeSizeHigherThanOne()
}

/**
 * Returns a boolean if the enforcement limit does not exist
 * or if the api sends that number
 *
 */
internal fun ASItemModel.hasUnlimitedSkuLimit(): Boolean {
    //Equal because Unlimited = 9999
    return getPurchasableQuantity() >= ASItemModel.UNLIMITED
}

/**
 * Check if contains valid name and value for pricePerContainer
 */
internal fun ASItemModel.hasValidPricePerContainer(): Boolean {
    val containerName: String? = this.itemInfo?.container?.name
    if (containerName.isNullOrEmpty()) return false
    // Only a null item count fails this check. A count of zero still passes.
    val itemCount: Int? = this.itemInfo?.packageInfo?.itemCount
    if (itemCount == null) return false
    return true
}

/**
 * Return if the current SKU has a InventoryCount value = 0 and if the SKU has an ADJUSTING message
 */
internal fun ASItemModel.isAdjustingWithInventoryZero(): Boolean {
    return this.isInventoryCountSolution() && this.getItemInventory?.solutionType == ASInventorySolutionTypeEnum.ADJUSTING
}

/**
 * Returns a boolean if the item is an ASItemEnum.Combo object
 */
fun ASItemModel.isCombo(): Boolean {
    return type == ASItemEnum.COMBO
}

/**
 * Returns a Boolean value if the combo limit type is daily (otherwise monthly)
 */
internal fun ASItemModel.isComboDailyLimitType(): Boolean {
    return this.getComboLimit?.type == ASComboLimitTypeEnum.DAILY
}

/**
 * Returns a boolean value if the product has Discount
 *
 * @return Boolean
 */
internal fun ASItemModel.isDiscountType(): Boolean {
    return getItemPromotion?.promotionType == ASPromotionTypeEnum.DISCOUNT
}

/**
 * Returns a boolean value if the item has discount and range
 *
 * @return Boolean
 */
internal fun ASItemModel.isDiscountWithRange(): Boolean {
    return this.getItemPromotion?.promotionType == ASPromotionTypeEnum.DISCOUNT && this.isRangeSizeHigherThanOne()
}

/**
 * Returns a Boolean value if the current quantity is higher than the max of the final quantity
 */
internal fun ASItemModel.isHigherThanFinalQty(): Boolean {
    // Without ranges the final quantity is 0, so any positive quantity counts as higher.
    return currentQuantity > getFinalQuantity() && isQtyHigherThanZero()
}

/**
 * Returns a boolean if inventoryCount is zero or less
 *
 * @return Boolean
 */
internal fun ASItemModel.isInventoryCountSolution(): Boolean {
    val inventory = getItemInventory
    // A negative inventory count also counts as out of stock.
    return inventory != null && inventory.inventoryCount <= 0
}

/**
 * Returns a Boolean value if the current quantity is lower than the min of the initial quantity
 */
internal fun ASItemModel.isLowerThanInitialQty(): Boolean {
    return currentQuantity < getInitialQuantity() && isQtyHigherThanZero()
}

/**
 * Returns a boolean value if enforcement limit is 0 OR if inventory count is 0
 */
internal fun ASItemModel.isOutOfStockFully(): Boolean {
    return hasSkuLimitEqualsToZero() || isInventoryCountSolution()
}

/**
 * Returns true if the price is lower than the original price.
 * The method returns null if one of the price or original price is missed/null
 */
val ASItemModel.isPostOffPrice: Boolean? get() = this.getPriceValue?.let {price ->
    this.getOriginalPriceValue?.let { originalPrice ->
        price < originalPrice
    }
}

/**
 * Returns a boolean value if the product has PromotionalPrice
 *
 * @return Boolean
 */
fun ASItemModel.isPromotionalPriceType(): Boolean {
    return getItemPromotion?.promotionType == ASPromotionTypeEnum.PROMOTIONAL_PRICE
}

/**
 * Returns a boolean value if it is higher than zero
 *
 * @return Boolean
 */
internal fun ASItemModel.isQtyHigherThanZero(): Boolean {
    return currentQuantity > 0
}

/**
 * Returns a boolean value if the product has range and is greater than one
 *
 * @return Boolean
 */
internal fun ASItemModel.isRangeSizeHigherThanOne(): Boolean {
    // A single range does not count, so it is treated as a plain discount rather than a stepped
    // one.
    val size = getItemPromotion?.ranges?.size ?: 0
    return size > 1
}

/**
 * Returns a boolean value if the product has Discount
 *
 * @return Boolean
 */
fun ASItemModel.isRegularDiscountType(): Boolean {
    // PROMOTIONAL_PRICE counts as regular whatever its ranges are. DISCOUNT counts only with at
    // most one range.
    return (this.isDiscountType() && !this.isRangeSizeHigherThanOne()) || this.isPromotionalPriceType()
}

/**
 * Returns a Boolean value for usecase dealsForUBeer when a product has SteppedDiscount message and quantity = 0
 */
internal fun ASItemModel.isSteppedDiscountAndCurrentQtdEqualsZero(): Boolean {
    return this.isRangeSizeHigherThanOne() && this.currentQuantity == 0
}

/**
 * Returns a boolean value if the product has Discount or Stepped Discount
 *
 * @return Boolean
 */
fun ASItemModel.isSteppedDiscountType(): Boolean {
    return if (this.isRangeSizeHigherThanOne()) {
        (getItemPromotion?.promotionType == ASPromotionTypeEnum.STEPPED_DISCOUNT
                || getItemPromotion?.promotionType == ASPromotionTypeEnum.DISCOUNT)
    } else false
}

/**
 * Returns a Boolean value for usecase dealsForUBeer when it is not possible to add more Items as
 * its reaching the sku limit in the current day.
 */
internal fun ASItemModel.mustAdjustSkuLimit(): Boolean {
    return !hasUnlimitedSkuLimit() && hasReachedSkuLimit()
}

/**
 * Returns a boolean value if it is necessary to show the dropdown component
 */
fun ASItemModel.showDropdownComponent(): Boolean = (this.quantityMultiplier ?: 0f) > 1f

/***
 * Returns boolean to show or hide the OutOfStockMessage
 */
fun ASItemModel.showOutOfStockAdjustingMessage(): Boolean {
    // This requires stock above zero, so an item with zero inventory never shows this message.
    return (this.getItemInventory?.solutionType == ASInventorySolutionTypeEnum.ADJUSTING
            && this.hasQuantityAvailable()
            && (hasCurrentQtyGreaterOrEqualThanAvailability() || hasRecommendedQtyGreaterThanAvailability()))
}

/**
 * Mark the current ASItemModel object as already added to the cart
 */
fun ASItemModel.setItemAdded() {
    this.addedToCart = true
}


fun UIItemModel.getItemToAddToCart(): AlgoSellingProduct {
    return this.item.getItemToAddToCart()
}

/** Whether the item is sold within an aging group (FIFO): its card shows the advanced date chip. */
val ASItemModel.isAdvanced: Boolean
    get() = agingGroup != null
