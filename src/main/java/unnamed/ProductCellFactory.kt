/*
 * Builds the UI props for a cross-discount tray: a cell for the condition item, an optional cell
 * for the discount item, and a discount table. createDealsCellState is the entry point. It reads
 * the selected quantities, finds the lowest step start among the discount prices and asks the
 * progress use case whether the discount item is unlocked. It then calls createProductCell and
 * createDiscountItemCell, with resolveQuantityPair choosing what the discount cell shows. No
 * mutable state is kept between calls.
 */
package unnamed

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.usecases.PriceUseCase
import com.dranero.android.beesdatasource.datasource.deals.model.DealsSharedPrices
import com.dranero.android.browsedomain.deals.model.Deals

import java.util.ArrayList
import java.util.HashMap

/**
 * Each constructor argument formats, prices or maps one part of a cell, and the class wires their
 * outputs into props.
 */
class ProductCellFactory(
    private val volumeInfo: VolumeInfo,
    private val priceUseCase: PriceUseCase,
    private val checkSteppedDiscountPriceUseCase: CheckSteppedDiscountPriceUseCase,
    private val discountCuesUseCase: DiscountCueProvider,
    private val getCrossDiscountConditionProgress: CrossDiscountConditionProgressUseCase,
    private val quantifierPropsMapper: AddQuantifierMapper,
    private val crossDiscountPropsMapper: CrossDiscountProgressMapper,
    private val discountTableMapper: DealsSharedPricesMapper
) {

    /**
     * Builds the condition item's cell, the item whose quantity works toward unlocking the
     * discount. Unlike the discount cell, it carries cross-discount progress props and no discount
     * cues.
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
        // The limit depends on the selected quantity, and both its maximum and the whole limit go
        // to the quantifier mapper.
        val quantityLimit = item.quantityLimit(selectedQuantity)
        val maxQuantity = quantityLimit.maxQuantity

        // The condition item passes false here, while the discount item passes true; the result
        // feeds the price calculation.
        val conditionProgress =
            checkSteppedDiscountPriceUseCase(itemPrices, false)

        val image = ImageProps(imageUrl = item.image)

        val title = ComponentProps(value = item.name)

        // A missing returnable flag is shown as not returnable.
        val volume = VolumeProps(
            volumeFormatted = volumeInfo.formatLabel(item.toDealsItem()),
            returnable = item.returnable ?: false
        )

        val prices = itemPrices.map { it.toPromotionPriceStep() }
        val price = priceUseCase.calculatePrice(
            prices = prices,
            quantity = selectedQuantity,
            options = pricesOptions,
            isSteppedDiscount = conditionProgress
        )

        val quantityProps = QuantityProps.AddQuantifier(
            quantifierPropsMapper.createPropsWithDeals(
                cartQuantity,
                selectedQuantity,
                maxQuantity,
                deals,
                quantityLimit
            )
        )

        // Progress compares the selected and cart quantities with the target, which
        // createDealsCellState sets to the lowest step start, or -1 when there is none.
        val crossDiscountState = crossDiscountPropsMapper.buildConditionState(
            conditionSelectedQuantity = selectedQuantity,
            conditionCartQuantity = cartQuantity,
            conditionTargetQuantity = conditionTargetQuantity
        )

        return ProductCellProps(
            image = image,
            title = title,
            volumeInfo = volume,
            priceInfo = price,
            quantityProps = quantityProps,
            id = item.id(),
            item = deals,
            crossDiscountProps = crossDiscountState,
        )
    }

    /**
     * Builds the discount item's cell. Its quantity and maximum come from resolveQuantityPair, so
     * a locked item arrives with its cart quantity and a maximum of 0.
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
        // Pricing here uses only the discount-ranges option, whatever options the condition cell
        // was given.
        val discountOptions = arrayListOf<PriceOptions>(PriceOptions.DiscountRangesOption)

        val prices = discountItemPrices.map { it.toPromotionPriceStep() }

        val conditionProgress =
            checkSteppedDiscountPriceUseCase(discountItemPrices, true)

        val price = priceUseCase.calculatePrice(
            prices = prices,
            quantity = selectedQuantity,
            options = discountOptions,
            isSteppedDiscount = conditionProgress
        )

        val image = ImageProps(imageUrl = discountItem.image)

        val title = ComponentProps(value = discountItem.name)

        val volume = VolumeProps(
            volumeFormatted = volumeInfo.formatLabel(discountItem.toDealsItem()),
            returnable = discountItem.returnable ?: false
        )

        // The cue uses the same price steps and stepped flag as the price, with the
        // regular-discount flag always set.
        val discountCue = discountCuesUseCase.buildCue(
            quantity = selectedQuantity,
            prices = prices,
            isSteppedDiscount = conditionProgress,
            isRegularDiscount = true
        )

        // maxQuantity is the value the caller resolved, not one read from itemQuantityAvailable.
        val quantityProps = QuantityProps.AddQuantifier(
            quantifierPropsMapper.createPropsWithDeals(
                cartQuantity,
                selectedQuantity,
                maxQuantity,
                deals,
                itemQuantityAvailable
            )
        )

        return ProductCellProps(
            image = image,
            title = title,
            volumeInfo = volume,
            priceInfo = price,
            discountCues = discountCue,
            quantityProps = quantityProps,
            id = discountItem.id(),
            item = deals
        )
    }

    /**
     * Returns the quantity and maximum shown for the discount item. Unlocked with selected 3 and
     * max null gives (3, 9999); locked with cart 2 gives (2, 0).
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
     * Returns null when the deal has no first item. Otherwise the tray always has a condition cell
     * and a table, plus a discount cell only when a second item exists.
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

        // Both items' selected quantities come from the same map, keyed by item id.
        val conditionItemQuantity: Int = selectedQuantity.getIntOrZero(firstSkuItem.id())

        val secondItem = deals.secondItem
        val pricesForFirstItemId = deals.pricesForFirstItemId

        // With no second item, the discount quantity is 0.
        val discountItemQuantity = secondItem?.let { selectedQuantity.getIntOrZero(it.id()) } ?: 0

        // The sort is ascending, so this picks the smallest step start. An empty price list, or no
        // start, gives -1.
        val lastSteppedDiscount =
            pricesForFirstItemId.sortedWith(QuantityComparator()).firstOrNull()
        val steppedQuantity = lastSteppedDiscount?.stepStart ?: -1

        // Only the unlock flag of the progress result is used, and it drives resolveQuantityPair
        // below.
        val shouldUnlockDiscountItem = getCrossDiscountConditionProgress.calculate(
            quantity = conditionItemQuantity,
            conditionItemCartQuantity = conditionCartQuantity,
            steppedQuantity = steppedQuantity
        ).shouldUnlockDiscountItem

        // The condition cell is priced from pricesForUniqueId with the caller's options and
        // targets steppedQuantity.
        val productCellCondition = createProductCell(
            deals = deals,
            item = firstSkuItem,
            itemPrices = pricesForUniqueId,
            selectedQuantity = conditionItemQuantity,
            cartQuantity = conditionCartQuantity,
            pricesOptions = pricesOptions,
            conditionTargetQuantity = steppedQuantity
        )

        // Null when there is no second item, and the 9999 default below then applies.
        val itemQuantity = secondItem?.quantityLimit(discountItemQuantity)

        // maxQuantity already carries the 9999 default, so resolveQuantityPair's own null fallback
        // is not reached from here.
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

        // The table is built from the same price list the discount cell uses, paired with the deal
        // type.
        val discountTableUseCaseResult = discountTableMapper.mapCrossDiscount(
            DealsSharedPrices(pricesForFirstItemId.map { it.toPromotionPriceStep() }, deals.type)
        )

        return CrossDiscountTrayProps(
            conditionItem = productCellCondition,
            discountItem = productCellDiscountItem,
            discountTable = discountTableUseCaseResult
        )
    }

    companion object

    /**
     * Orders by step start ascending. Per compareValues, a null sorts before any number.
     */
    class QuantityComparator : Comparator<ItemPrice> {
        /**
         * Only stepStart is compared, so prices with equal starts keep their input order, because
         * sortedWith is stable.
         */
        override fun compare(o1: ItemPrice, o2: ItemPrice): Int {
            return compareValues(o1.stepStart, o2.stepStart)
        }
    }

}
