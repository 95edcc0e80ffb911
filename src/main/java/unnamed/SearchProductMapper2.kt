/*
 * Converts a search-result SearchProduct into the product-list Item model. toItem copies most
 * fields one to one and rebuilds the nested container, discount, promotion price, profit margin,
 * package, limit and fulfillment objects. It calls itself on every variant, so each variant
 * becomes an Item too. Container, package, limit, fulfillment and each discount's profit margin
 * are always created, with null fields when their source is null, whereas null discount and
 * promotion price lists stay null.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.Discounts
import com.dranero.android.beesdatasource.datasource.productlist.model.Fulfillment
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.productlist.model.ItemContainer
import com.dranero.android.beesdatasource.datasource.productlist.model.ItemPackage
import com.dranero.android.beesdatasource.datasource.productlist.model.Limit
import com.dranero.android.beesdatasource.datasource.productlist.model.ProfitMargin
import com.dranero.android.beesdatasource.datasource.productlist.model.PromotionPrices
import com.dranero.android.beesdatasource.datasource.search.model.SearchProduct

class SearchProductMapper {
    /**
     * Some targets share a source: itemId, id and productId all take searchProduct.id, and
     * itemType and type both take itemType. Null combos are mapped as an empty list before
     * toCombos, and limitEnabled reads limit?.enabled.
     */
    fun toItem(searchProduct: SearchProduct): Item =
        Item(
            itemId = searchProduct.id,
            itemName = searchProduct.itemName,
            container = ItemContainer(
                searchProduct.container?.itemSize,
                searchProduct.container?.name,
                searchProduct.container?.returnable,
                searchProduct.container?.unitOfMeasurement,
                searchProduct.container?.fullContainerDescription
            ),
            discounts = searchProduct.discounts?.map {
                // Unqualified names here read the current discount, except inside the nested run,
                // where the promotion price wins as the innermost receiver.
                it.run {
                    // The first five arguments are positional, so they depend on the parameter
                    // order of Discounts. The fifth is always null, whatever the discount holds.
                    Discounts(
                        discountId,
                        discountType,
                        title,
                        description,
                        null,
                        itemIds = itemIds,
                        promotionPrices = promotionPrices?.map { promotionPrice ->
                            promotionPrice.run {
                                // maxQuantity is narrowed with toInt(), and a null stays null.
                                PromotionPrices(
                                    stepStart = stepStart,
                                    stepEnd = stepEnd,
                                    discountedPrice = discountedPrice,
                                    discountedRate = discountedRate,
                                    maxQuantity = maxQuantity?.toInt(),
                                    discountedAmount = discountedAmount,
                                    container = promotionPrice.container,
                                    uom = promotionPrice.uom
                                )
                            }
                        },
                        lowestDiscountPrice = lowestDiscountPrice,
                        highestDiscountPrice = highestDiscountPrice,
                        vendorPromotionId = vendorPromotionId,
                        suggestedRetailPrice = suggestedRetailPrice,
                        profitMargin = ProfitMargin(
                            browseMargin = profitMargin?.browseMargin,
                            highestMargin = profitMargin?.highestMargin,
                            lowestMargin = profitMargin?.lowestMargin
                        )
                    )
                }
            },
            originalPrice = searchProduct.originalPrice,
            price = searchProduct.price,
            priceDetails = searchProduct.priceDetails,
            priceValidUntil = searchProduct.priceValidUntil,
            itemPackage = ItemPackage(
                size = searchProduct.searchPackage?.fullPackageDescription,
                itemCount = searchProduct.searchPackage?.itemCount,
                unitCount = searchProduct.searchPackage?.unitCount,
                unitType = searchProduct.searchPackage?.unitOfMeasurement,
                name = searchProduct.searchPackage?.name,
                packageId = searchProduct.searchPackage?.packageId,
            ),
            itemImage = searchProduct.itemImage,
            hasMultiplePromotions = searchProduct.hasMultiplePromotions,
            inventoryCount = searchProduct.inventoryCount,
            limit = Limit(
                searchProduct.limit?.balance
            ),
            brandId = searchProduct.brandId,
            brandName = searchProduct.brandName,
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
            id = searchProduct.id,
            productId = searchProduct.id,
            agingGroup = searchProduct.agingGroup,
            expirationDate = searchProduct.expirationDate,
            daysToExpire = searchProduct.daysToExpire,
            maxOrderQuantity = searchProduct.maxOrderQuantity,
            variant = searchProduct.variant,
            quantityMultiplier = searchProduct.quantityMultiplier,
            itemPackageId = searchProduct.itemPackageId,
            type = searchProduct.itemType,
            variants = searchProduct.variants.map {
                // Each variant is mapped by this same function, including its own variants; the
                // recursion ends where a variants list is empty.
                val itemPackage = toItem(searchProduct = it)
                itemPackage.run {
                    // Only two fields are overridden. The variant takes the parent's solutionType,
                    // and its own inventoryCount is discarded and replaced by the parent's
                    // inventoryCount divided by the parent's maxOrderQuantity after orDefault().
                    // Example: a parent inventory of 24 and maxOrderQuantity of 6 give 4 for every
                    // variant, and a null parent inventory gives null.
                    itemPackage.copy(
                        solutionType = searchProduct.solutionType,
                        inventoryCount = searchProduct.inventoryCount?.div(searchProduct.maxOrderQuantity.orDefault())
                    )
                }
            },
            combos = (searchProduct.combos ?: emptyList()).toCombos(),
            fulfillment = Fulfillment(
                vendor = searchProduct.vendor
            ),
            available = searchProduct.available
        )

}
