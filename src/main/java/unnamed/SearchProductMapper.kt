/*
 * Maps a SearchProduct, including its variants through recursion, into the productlist Item model
 * in one pass with no shared state. Scalar fields are copied straight across, and each nested
 * source part is rebuilt as its Item-side counterpart. Wrappers for container, package, limit and
 * fulfillment are created even when the source part is null, so callers get non-null wrappers
 * whose fields are null. Discounts, promotion prices and combos stay null lists when absent. Some
 * targets share one source: cartId and id both take the product id, and type and itemType both
 * take itemType.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.Combo
import com.dranero.android.beesdatasource.datasource.productlist.model.Discounts
import com.dranero.android.beesdatasource.datasource.productlist.model.Fulfillment
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.productlist.model.ItemContainer
import com.dranero.android.beesdatasource.datasource.productlist.model.ItemPackage
import com.dranero.android.beesdatasource.datasource.productlist.model.Limit
import com.dranero.android.beesdatasource.datasource.productlist.model.ProfitMargin
import com.dranero.android.beesdatasource.datasource.productlist.model.PromotionPrices
import com.dranero.android.beesdatasource.datasource.search.model.SearchProduct

/**
 * Carries no state, so each toItem call depends only on its argument.
 */
class SearchProductMapper {
    /**
     * Recursion makes one call per variant, and each variant's own variants are mapped the same
     * way, so the nesting depth follows the source data. The overrides are applied with copy after
     * the variant is fully mapped, so the parent's values replace the variant's own solutionType
     * and inventoryCount. Deeper variants take their overrides from their direct parent's source
     * values, not from that parent's overridden ones. The divisor is coerced to at least one, so a
     * null, zero or negative maxOrderQuantity divides by one: inventory 100 with maxOrderQuantity
     * 0 stays 100. limitEnabled comes from limit.enabled, while the Limit object keeps only
     * balance.
     */
    fun toItem(searchProduct: SearchProduct): Item {
        // discounts and combos stay null when the source list is null, but variants is mapped
        // directly. Each variant takes the parent's solutionType. Its inventoryCount is the
        // parent's inventoryCount divided by the parent's maxOrderQuantity (at least one); for
        // example, 100 and 4 give 25. A null parent inventoryCount leaves the variant's null.
        return Item(
            id = searchProduct.id,
            itemName = searchProduct.itemName,
            brandName = searchProduct.brandName,
            container = ItemContainer(
                itemSize = searchProduct.container?.itemSize,
                name = searchProduct.container?.name,
                returnable = searchProduct.container?.returnable,
                unitOfMeasurement = searchProduct.container?.unitOfMeasurement,
                fullContainerDescription = searchProduct.container?.fullContainerDescription
            ),
            discounts = searchProduct.discounts?.map {
                // maxQuantity is narrowed with toInt().
                // profitMargin is always an object, with null margins when the source has none.
                Discounts(
                    discountId = it.discountId,
                    discountType = it.discountType,
                    title = it.title,
                    description = it.description,
                    itemIds = it.itemIds,
                    promotionPrices = it.promotionPrices?.map { promotionPrice ->
                        PromotionPrices(
                            stepStart = promotionPrice.stepStart,
                            stepEnd = promotionPrice.stepEnd,
                            discountPrice = promotionPrice.discountedPrice,
                            discountedRate = promotionPrice.discountedRate,
                            maxQuantity = promotionPrice.maxQuantity,
                            discountedAmount = promotionPrice.discountedAmount
                        )
                    },
                    lowestDiscountPrice = it.lowestDiscountPrice,
                    highestDiscountPrice = it.highestDiscountPrice,
                    vendorPromotionId = it.vendorPromotionId,
                    suggestedRetailPrice = it.suggestedRetailPrice,
                    profitMargin = ProfitMargin(
                        browseMargin = it.profitMargin?.browseMargin,
                        highestMargin = it.profitMargin?.highestMargin,
                        lowestMargin = it.profitMargin?.lowestMargin,
                    )
                )
            },
            originalPrice = searchProduct.originalPrice,
            price = searchProduct.price,
            priceDetails = searchProduct.priceDetails,
            priceValidUntil = searchProduct.priceValidUntil,
            itemPackage = ItemPackage(
                fullPackageDescription = searchProduct.searchPackage?.fullPackageDescription,
                itemCount = searchProduct.searchPackage?.itemCount,
                name = searchProduct.searchPackage?.name,
                packageId = searchProduct.searchPackage?.packageId,
                unitCount = searchProduct.searchPackage?.unitCount,
                unitOfMeasurement = searchProduct.searchPackage?.unitOfMeasurement,
            ),
            itemImage = searchProduct.itemImage,
            hasMultiplePromotions = searchProduct.hasMultiplePromotions,
            inventoryCount = searchProduct.inventoryCount,
            limit = Limit(
                balance = searchProduct.limit?.balance,
            ),
            brandId = searchProduct.brandId,
            description = searchProduct.description,
            distributorProductType = searchProduct.distributorProductType,
            hasBeenUpdated = searchProduct.hasBeenUpdated,
            itemType = searchProduct.itemType,
            manufacturerId = searchProduct.manufacturerId,
            measurementUnitPrice = searchProduct.measurementUnitPrice,
            palletQuantity = searchProduct.palletQuantity,
            relevance = searchProduct.relevance,
            sku = searchProduct.sku,
            sourceData = searchProduct.sourceData,
            styleType = searchProduct.styleType,
            upcCase = searchProduct.upcCase,
            upcUnit = searchProduct.upcUnit,
            vendorId = searchProduct.vendorId,
            pricePerUoM = searchProduct.pricePerUoM,
            solutionType = searchProduct.solutionType,
            limitEnabled = searchProduct.limit?.enabled,
            stockAvailable = searchProduct.stockAvailable,
            cartId = searchProduct.id,
            agingGroup = searchProduct.agingGroup,
            expirationDate = searchProduct.expirationDate,
            daysToExpire = searchProduct.daysToExpire,
            maxOrderQuantity = searchProduct.maxOrderQuantity,
            variant = searchProduct.variant,
            quantityMultiplier = searchProduct.quantityMultiplier,
            itemPackageId = searchProduct.itemPackageId,
            type = searchProduct.itemType,
            variants = searchProduct.variants.map { variant ->
                toItem(variant).copy(
                    solutionType = searchProduct.solutionType,
                    inventoryCount = searchProduct.inventoryCount?.div((searchProduct.maxOrderQuantity ?: 1).coerceAtLeast(1))
                )
            },
            combos = searchProduct.combos?.map { combo ->
                Combo(
                    comboId = combo.comboId,
                    vendorId = combo.vendorId,
                    vendorComboId = combo.vendorComboId,
                    platformId = combo.platformId,
                    description = combo.description,
                    title = combo.title,
                    type = combo.type
                )
            },
            fulfillment = Fulfillment(
                vendor = searchProduct.vendor
            ),
            available = searchProduct.available
        )
    }
}
