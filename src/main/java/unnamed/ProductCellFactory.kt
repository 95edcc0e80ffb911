package unnamed

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.usecases.PriceUseCase
import com.dranero.android.browsedomain.deals.model.Deals

import java.util.ArrayList
import java.util.HashMap

class ProductCellFactory(
    private val volumeInfo: VolumeInfo,
    private val priceUseCase: PriceUseCase,
    private val checkSteppedDiscountPriceUseCase: CheckSteppedDiscountPriceUseCase,
    private val discountCuesUseCase: DiscountCueUseCase,
    private val getCrossDiscountConditionProgress: CrossDiscountConditionProgressUseCase,
    private val quantifierPropsMapper: AddQuantifierPropsMapper,
    private val crossDiscountPropsMapper: CrossDiscountPropsMapper,
    private val discountTableMapper: DiscountTableStateMapper
) {

    /**
     * Condition-item cell. Its prices are mapped unchanged, unlike the discount item's, and it is
     * checked with false.
     */
    fun createProductCell(
        deals: Deals,
        item: CrossDiscountItem,
        itemPrices: List<ItemPrice>,
        selectedQuantity: Int,
        cartQuantity: Int,
        pricesOptions: ArrayList<PriceOptions>,
        conditionTargetQuantity: Int?
    ): ProductCellProps<Deals> {
        val quantityLimit = item.quantityLimit(selectedQuantity)
        val maxQuantity = quantityLimit.maxQuantity

        val conditionProgress =
            checkSteppedDiscountPriceUseCase.check(itemPrices, false)

        val quantity = item.quantifierText

        val imageConfig = ImageConfig(
            url = item.imageUrl,
            placeHolder = ImageDefaults.PLACEHOLDER
        )

        val itemConfig = ProductItemConfig(
            sellId = item.sellId
        )

        // A null visibility flag hides the volume.
        val volumeConfig = VolumeConfig(
            text = volumeInfo.format(item.toVolume()),
            item.isVolumeVisible ?: false
        )

        val prices = itemPrices.map { PriceStepMapper.toPriceStep(it) }
        val price = priceUseCase.calculatePrice(
            prices = prices,
            quantity = selectedQuantity,
            priceOptions = pricesOptions,
            conditionProgress = conditionProgress
        )

        val quantityProps = QuantityProps.AddQuantifier(
            quantifierPropsMapper.map(
                cartQuantity,
                selectedQuantity,
                maxQuantity,
                deals,
                quantityLimit
            )
        )

        // steppedQuantity is -1 when the deal has no stepped price.
        val crossDiscountState = crossDiscountPropsMapper.map(
            quantity = selectedQuantity,
            cartQuantity = cartQuantity,
            steppedQuantity = conditionTargetQuantity
        )

        return ProductCellProps(
            imageConfig = imageConfig,
            itemConfig = itemConfig,
            volumeConfig = volumeConfig,
            price = price,
            quantity = quantityProps,
            quantifier = quantity,
            item = deals,
            crossDiscountState = crossDiscountState,
        )
    }

    /**
     * Discount-item cell. It is checked with true, and its discount cue is computed as already
     * unlocked.
     */
    fun createDiscountItemCell(
        deals: Deals,
        discountItem: CrossDiscountItem,
        discountItemPrices: List<ItemPrice>,
        selectedQuantity: Int,
        cartQuantity: Int,
        maxQuantity: Int,
        itemQuantityAvailable: QuantityLimit?
    ): ProductCellProps<Deals> {
        // The caller's price options are ignored. This cell is always priced with discount ranges
        // only.
        val discountOptions = arrayListOf<PriceOptions>(PriceOptions.DiscountRangesOption)

        val prices = discountItemPrices.map {
            // A step with neither a discount price nor a percent gets its step prices filled from
            // the base list and unit prices. For example, listPrice 10 and unitPrice 2 become
            // stepListPrice 10 and stepUnitPrice 2.
            if (it.discountPrice == null && it.discountPercent == null) {
                PriceStepMapper.toPriceStep(
                    it.copy(stepListPrice = it.listPrice, stepUnitPrice = it.unitPrice)
                )
            } else {
                PriceStepMapper.toPriceStep(it)
            }
        }

        val conditionProgress =
            checkSteppedDiscountPriceUseCase.check(discountItemPrices, true)

        val price = priceUseCase.calculatePrice(
            prices = prices,
            quantity = selectedQuantity,
            priceOptions = discountOptions,
            conditionProgress = conditionProgress
        )
        val quantity = discountItem.quantifierText

        val imageConfig = ImageConfig(
            url = discountItem.imageUrl,
            placeHolder = ImageDefaults.PLACEHOLDER
        )

        val itemConfig = ProductItemConfig(
            sellId = discountItem.sellId
        )

        val volumeConfig = VolumeConfig(
            text = volumeInfo.format(discountItem.toVolume()),
            discountItem.isVolumeVisible ?: false
        )

        val discountCue = discountCuesUseCase.getDiscountCue(
            quantity = selectedQuantity,
            prices = prices,
            hasUnlockedDiscount = true
        )

        val quantityProps = QuantityProps.AddQuantifier(
            quantifierPropsMapper.map(
                cartQuantity,
                selectedQuantity,
                maxQuantity,
                deals,
                itemQuantityAvailable
            )
        )

        return ProductCellProps(
            imageConfig = imageConfig,
            itemConfig = itemConfig,
            volumeConfig = volumeConfig,
            price = price,
            discountCue = discountCue,
            quantity = quantityProps,
            quantifier = quantity,
            item = deals
        )
    }

    /**
     * Returns (quantity, available). Unlocked: (selected, max or 9999), so selected 3 with max
     * null gives (3, 9999). Locked: (cart, 0), so cart 2 gives (2, 0), capping the quantifier at
     * zero.
     */
    fun resolveQuantityPair(
        shouldUnlockDiscountItem: Boolean,
        cartQuantity: Int,
        selectedQuantity: Int,
        maxQuantity: Int?
    ): Pair<Int, Int> {
        val resolvedAvailableQuantity = maxQuantity ?: 9999
        return if (shouldUnlockDiscountItem) {
            selectedQuantity to resolvedAvailableQuantity
        } else {
            cartQuantity to 0
        }
    }

    /**
     * Returns null only when there is no first item. A missing second item still yields a tray,
     * just without a discount cell.
     */
    fun createDealsCellState(
        deals: Deals,
        selectedQuantity: HashMap<String, Int>,
        conditionCartQuantity: Int,
        discountItemCartQuantity: Int,
        pricesOptions: ArrayList<PriceOptions>
    ): CrossDiscountTrayProps<Deals>? {
        val firstSkuItem = deals.firstItem ?: return null
        val pricesForUniqueId = deals.pricesForUniqueId

        val conditionItemQuantity: Int = getSelectedQuantity(selectedQuantity, firstSkuItem.uniqueId)

        val secondItem = deals.secondItem
        val pricesForFirstItemId = deals.pricesForFirstItemId

        val discountItemQuantity = getSelectedQuantity(selectedQuantity, secondItem?.uniqueId)

        // The sort is ascending, so this picks the smallest targetQuantity. An empty price list,
        // or no target, gives -1.
        val lastSteppedDiscount =
            pricesForFirstItemId.sortedWith(QuantityComparator()).firstOrNull()
        val steppedQuantity = lastSteppedDiscount?.targetQuantity ?: -1

        // Decides whether the discount item's quantity is selectable, via resolveQuantityPair.
        val shouldUnlockDiscountItem = getCrossDiscountConditionProgress.calculate(
            quantity = conditionItemQuantity,
            conditionItemCartQuantity = conditionCartQuantity,
            steppedQuantity = steppedQuantity
        ).isConditionMet

        val productCellCondition = createProductCell(
            deals = deals,
            item = firstSkuItem,
            itemPrices = pricesForUniqueId,
            selectedQuantity = conditionItemQuantity,
            cartQuantity = conditionCartQuantity,
            pricesOptions = pricesOptions,
            conditionTargetQuantity = steppedQuantity
        )

        // Null when there is no second item.
        val itemQuantity = secondItem?.quantityLimit(discountItemQuantity)

        val (
            discountItemQuantityValue: Int,
            discountItemAvailableQuantityValue: Int
        ) =
            resolveQuantityPair(
                shouldUnlockDiscountItem = shouldUnlockDiscountItem,
                cartQuantity = discountItemCartQuantity,
                selectedQuantity = discountItemQuantity,
                maxQuantity = itemQuantity?.maxQuantity ?: 9999
            )

        val productCellDiscountItem = if (secondItem != null) {
            createDiscountItemCell(
                deals = deals,
                discountItem = secondItem,
                discountItemPrices = pricesForFirstItemId,
                selectedQuantity = discountItemQuantityValue,
                cartQuantity = discountItemCartQuantity,
                maxQuantity = discountItemAvailableQuantityValue,
                itemQuantityAvailable = itemQuantity
            )
        } else {
            null
        }

        // The discount table uses the same first-item-id prices that price the discount cell.
        val discountTableInputResult =
            DiscountTableInput(pricesForFirstItemId, deals.type)
        val discountTableUseCaseResult =
            discountTableMapper.map(DiscountTableInputMapper.map(discountTableInputResult))

        val crossDiscountTrayProps = CrossDiscountTrayProps(
            conditionItemProps = productCellCondition,
            discountItemCell = productCellDiscountItem,
            discountTableState = discountTableUseCaseResult,
            hasBorder = true
        )

        return crossDiscountTrayProps
    }

    companion object

    /**
     * Orders by targetQuantity ascending. Per compareValues, a null sorts before any number.
     */
    class QuantityComparator : Comparator<ItemPrice> {
        override fun compare(obj1: ItemPrice, obj2: ItemPrice): Int {
            return compareValues(obj1.targetQuantity, obj2.targetQuantity)
        }
    }

}
