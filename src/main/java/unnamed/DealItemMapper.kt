/*
 * Converts deal item DTOs into CrossDiscountItem values. toDealItem copies fields across and
 * throws when itemId is null; toDealItemOrNull turns that, or any other exception, into null.
 * toDealItems uses it to drop failing items from a list and returns an empty list for null input.
 * The same stock control type is applied to every item of a call.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsItemDTO
import com.dranero.android.browsedomain.outofstock.model.StockControlType

class DealItemMapper {
    fun toDealItemOrNull(
        item: DealsItemDTO,
        bonusQuantity: Int? = null,
        inventorySolutionType: StockControlType,
    ): CrossDiscountItem? {
        // Catching Exception here also covers the non-null assertions on itemId inside toDealItem.
        return try {
            toDealItem(item, bonusQuantity, inventorySolutionType)
        } catch (e: Exception) {
            null
        }
    }

    fun toDealItems(items: List<DealsItemDTO>?, inventorySolutionType: StockControlType): List<CrossDiscountItem> {
        // bonusQuantity keeps its null default, so list items start at their minimum quantity.
        return items?.mapNotNull { toDealItemOrNull(it, inventorySolutionType = inventorySolutionType) } ?: emptyList()
    }

    fun toDealItem(
        item: DealsItemDTO,
        bonusQuantity: Int?,
        inventorySolutionType: StockControlType,
    ): CrossDiscountItem {
        // quantity prefers bonusQuantity over minimumQuantity, e.g. bonus 3 with minimum 1 gives
        // 3; outOfStockId and cartItemId fall back to itemId when platformId is null, and selected
        // always starts false.
        return CrossDiscountItem(
            label = item.itemId!!,
            image = item.image,
            sku = item.sku,
            name = item.name,
            description = item.description,
            packageUnitCount = item.packageUnitCount,
            packageItemCount = item.packageItemCount,
            packageUnitOfMeasurement = item.packageUnitOfMeasurement,
            containerItemSize = item.containerItemSize,
            containerUnit = item.containerUnit,
            containerName = item.containerName,
            returnable = item.returnable,
            fixedQuantity = item.fixedQuantity,
            quantity = bonusQuantity ?: item.minimumQuantity,
            bonusQuantity = bonusQuantity,
            selected = false,
            minimumQuantity = item.minimumQuantity,
            maxQuantity = item.maxQuantity,
            proportion = item.proportion,
            inventoryCount = item.inventoryCount,
            itemId = item.itemId!!,
            fullContainerDescription = item.fullContainerDescription,
            fullPackageDescription = item.fullPackageDescription,
            price = ProductPrice(
                vendorItemId = item.sourceData?.vendorItemId
            ),
            inventorySolutionType = inventorySolutionType,
            outOfStockId = item.platformId ?: item.itemId!!,
            cartItemId = item.platformId ?: item.itemId!!,
            suggestedRetailPrice = item.suggestedRetailPrice
        )
    }
}
