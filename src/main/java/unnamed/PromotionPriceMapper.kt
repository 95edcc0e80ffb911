/*
 * Turns cart items into pairs of a CrossDiscountItem and that item's promotion price steps,
 * mapping each item on its own and keeping the input order. The product side copies item fields
 * one to one, and the item's stock control becomes the inventory solution type. The step side
 * makes one step per entry in prices, or a single fallback step when prices is empty.
 */
package unnamed

import unnamed.PromotionPriceStep
import com.dranero.android.browsedomain.outofstock.model.StockControlType

class PromotionPriceMapper {

    fun mapItems(items: List<CartItem>): List<Pair<CrossDiscountItem, List<PromotionPriceStep>>> {
        return items.map { item -> mapItem(item) }
    }

    fun mapItem(item: CartItem): Pair<CrossDiscountItem, List<PromotionPriceStep>> {
        // stockControl is passed as a separate argument because toProduct stores it as
        // inventorySolutionType.
        return Pair(toProduct(item, item.stockControl), buildPromotionPriceSteps(item))
    }

    /**
     * The item's id is both its label and its itemId.
     */
    private fun toProduct(item: CartItem, inventorySolutionType: StockControlType) = CrossDiscountItem(
        label = item.id,
        image = item.image,
        sku = item.sku,
        name = item.name,
        description = item.description,
        packageUnitCount = item.packageUnitCount,
        packageItemCount = item.packageItemCount,
        containerItemSize = item.containerItemSize,
        containerUnit = item.containerUnit,
        containerName = item.containerName,
        returnable = item.returnable,
        fixedQuantity = item.fixedQuantity,
        quantity = item.quantity,
        minimumQuantity = item.minimumAllowed,
        maxQuantity = item.maximumAllowed,
        proportion = item.proportion,
        inventoryCount = item.inventoryCount,
        itemId = item.id,
        fullContainerDescription = item.fullContainerDescription,
        fullPackageDescription = item.fullPackageDescription,
        price = item.productPrice,
        inventorySolutionType = inventorySolutionType,
    )

    /**
     * ifEmpty { null } turns an empty list into null so the fallback runs. With 3 prices this
     * yields 3 steps, each repeating the item's original price, promotional price and validUntil.
     * A missing originalPrice becomes 0.0 in both branches.
     */
    private fun buildPromotionPriceSteps(item: CartItem) =
        item.prices.ifEmpty { null }?.map { price ->
            toPromotionPriceStep(
                originalPrice = item.originalPrice ?: 0.0,
                promotionalPrice = item.promotionalPrice,
                validUntil = item.validUntil,
                price = price,
            )
        } ?: run {
            // The fallback step sets only the original price, promotional price and validUntil;
            // price, step range and discount rate are not passed.
            listOf(
                PromotionPriceStep(
                    originalPrice = item.originalPrice ?: 0.0,
                    promotionalPrice = item.promotionalPrice,
                    validUntil = item.validUntil,
                )
            )
        }

    /**
     * Only price, stepStart, stepEnd and discountRate come from the entry, with price taken from
     * its discountPrice. The other values are the same for every step of an item.
     */
    private fun toPromotionPriceStep(
        originalPrice: Double,
        promotionalPrice: Double?,
        validUntil: String?,
        price: Price
    ) =
        PromotionPriceStep(
            price = price.discountPrice,
            stepStart = price.stepStart,
            stepEnd = price.stepEnd,
            discountRate = price.discountRate,
            originalPrice = originalPrice,
            promotionalPrice = promotionalPrice,
            validUntil = validUntil,
        )
}
