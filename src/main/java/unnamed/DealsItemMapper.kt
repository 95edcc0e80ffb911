/*
 * Turns a mix-and-match promotion DTO into a list of cart items, one per promotion item.
 * toDealItems walks the items and calls toDealItem for each, passing the promotion-level id,
 * vendor id, title, description and image so that every resulting item carries them. toDealItem
 * builds each CartItem and uses toSourceData and toPriceList for the nested values. Items missing
 * required fields throw inside toDealItem, and toDealItems catches that and skips just that item.
 * The mapper holds no state.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsItemDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsItemPriceDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.MixMatchDTO
import com.dranero.android.beesdatasource.datasource.productlist.dto.SourceDataDTO
import com.dranero.android.beesdatasource.datasource.productlist.model.SourceData

class DealsItemMapper {

    fun toDealItems(
        promotions: MixMatchDTO?,
        inventorySolutionType: StockControlType
    ): List<CartItem> {
        // A null promotion or a null items list gives an empty list, and mapNotNull drops each
        // failed item instead of discarding the whole promotion.
        return promotions?.items?.mapNotNull { item ->
            try {
                toDealItem(
                    item,
                    promotionId = promotions.comboId,
                    promotionVendorId = promotions.vendorComboId,
                    promotionTitle = promotions.title,
                    promotionDescription = promotions.description,
                    promotionImage = promotions.image,
                    inventorySolutionType = inventorySolutionType
                )
            } catch (exception: Exception) {
                // Any exception, including the NullPointerException raised by the !! checks in
                // toDealItem, becomes null, so that item is left out of the result.
                null
            }
        } ?: emptyList()
    }

    /**
     * Always returns a SourceData, and a null DTO gives a null vendorItemId.
     */
    fun toSourceData(sourceData: SourceDataDTO?): SourceData {
        return SourceData(
            vendorItemId = sourceData?.vendorItemId
        )
    }

    fun toPriceList(price: DealsItemPriceDTO?): List<Price> {
        // Gives at most one Price. For example, a discountPrice of 8.5 with a discountRate of 15
        // yields one entry, while a null price or a null discountPrice yields an empty list.
        return if (price?.discountPrice != null) {
            listOf(
                Price(
                    discountRate = price.discountRate,
                    discountPrice = price.discountPrice
                )
            )
        } else {
            emptyList()
        }
    }

    /**
     * Throws when itemId, sku, itemPriceDTO or its originalPrice is null, and toDealItems relies
     * on this to filter items out.
     */
    fun toDealItem(
        item: DealsItemDTO,
        promotionId: String?,
        promotionVendorId: String?,
        promotionTitle: String?,
        promotionDescription: String?,
        promotionImage: String?,
        inventorySolutionType: StockControlType
    ): CartItem {
        // id, itemId and vendorItemId all take item.itemId, multipleOf reuses minimumQuantity, and
        // quantity, inventory and inventoryStatus start as null.
        return CartItem(
            id = item.itemId!!,
            itemId = item.itemId!!,
            vendorItemId = item.itemId!!,
            sourceData = toSourceData(item.sourceData).fromSourceData(),
            sku = item.sku!!,
            name = item.name,
            description = item.description,
            containerItemSize = item.containerItemSize,
            containerName = item.containerName,
            containerUnit = item.containerUnit,
            fullContainerDescription = item.fullContainerDescription,
            fullPackageDescription = item.fullPackageDescription,
            packageItemCount = item.packageItemCount,
            packageUnitCount = item.packageUnitCount,
            image = item.image,
            proportion = item.proportion,
            quantity = null,
            inventoryCount = item.inventoryCount,
            maximumAllowed = item.maxQuantity,
            minimumAllowed = item.minimumQuantity,
            multipleOf = item.minimumQuantity,
            fixedQuantity = item.fixedQuantity,
            inventory = null,
            inventoryStatus = null,
            originalPrice = item.itemPriceDTO?.originalPrice!!,
            promotionalPrice = item.itemPriceDTO?.promotionalPrice,
            discountDate = item.itemPriceDTO?.validUntil,
            returnable = item.returnable,
            prices = toPriceList(item.itemPriceDTO),
            promotionId = promotionId,
            promotionTitle = promotionTitle,
            promotionDescription = promotionDescription,
            promotionImage = promotionImage,
            promotionVendorId = promotionVendorId,
            inventorySolutionType = inventorySolutionType.toDomainType()
        )
    }
}
