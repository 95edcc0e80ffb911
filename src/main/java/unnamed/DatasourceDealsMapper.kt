/*
 * Converts deals between the browse domain and the data layer. toDatasourceDeals copies the scalar
 * fields and maps the items through toDealsItem. It maps each item's price steps through
 * toPromotionPriceStep, turns each sorted bonus group into a BonusGroup, and flattens the same
 * bonus items into freeGoodsItems. A bonus item without its own bonusQuantity takes its group's
 * bonusQty. toCrossDiscountItem maps a single item back, and the inventory type converts in each
 * direction.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.BonusGroup
import com.dranero.android.beesdatasource.datasource.deals.model.BonusGroupItem
import com.dranero.android.beesdatasource.datasource.deals.model.DealsItem
import com.dranero.android.beesdatasource.datasource.deals.model.DealsPrices
import com.dranero.android.beesdatasource.datasource.productlist.model.SourceData
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.model.Deals as DatasourceDeals

/**
 * The browse domain's deal as the data layer's model: its items (the prices stay listed under
 * each item's label, which is its id), its price steps and its bonus steps, whose free items are
 * the deal's free goods.
 */
fun Deals.toDatasourceDeals(): DatasourceDeals = DatasourceDeals(
    generalId = generalId,
    uniqueId = uniqueId,
    vendorDealId = vendorDealId,
    platformId = platformId,
    type = type,
    title = title,
    description = description,
    image = image,
    startDate = startDate,
    endDate = endDate,
    minItemsQty = minItemsQty,
    availableQty = availableQty,
    items = items?.map { it.toDealsItem() },
    prices = prices?.let { priceMap ->
        DealsPrices(items = priceMap.pricesByItem.mapValues { (_, steps) -> steps.map { it.toPromotionPriceStep() } })
    },
    bonusGroupList = sortedBonusItems.map { bonus ->
        BonusGroup(
            stepStart = bonus.stepStart,
            stepEnd = bonus.stepEnd,
            bonusQty = bonus.bonusQty,
            items = bonus.items?.map { item ->
                BonusGroupItem(
                    itemId = item.label ?: item.itemId,
                    name = item.name,
                    image = item.image,
                    itemBonusValue = (item.bonusQuantity ?: bonus.bonusQty)?.toDouble()
                )
            }
        )
    },
    freeGoodsItems = sortedBonusItems.flatMap { it.items ?: emptyList() }.map { it.toDealsItem() },
    outOfStock = outOfStock,
    score = score,
    minimumAmount = minimumAmount,
)

/**
 * The label wins over itemId, and cartItemId falls back to itemId. An item with only itemId "X"
 * gives itemId and cartId both "X". sourceData is built only when the price carries a
 * vendorItemId, and is null otherwise. Mapped here and back through toCrossDiscountItem, an item
 * with label "L" and itemId "I" returns with label and itemId both "L".
 */
fun CrossDiscountItem.toDealsItem() = DealsItem(
    itemId = label ?: itemId,
    platformId = outOfStockId,
    cartId = cartItemId ?: itemId,
    sku = sku,
    name = name,
    description = description,
    image = image,
    inventoryCount = inventoryCount,
    inventorySolutionType = inventorySolutionType.toDataSourceType(),
    maxQty = maxQuantity,
    returnable = returnable,
    sourceData = price?.vendorItemId?.let { SourceData(it) },
)

/**
 * Renames fields for the data layer: discountPrice becomes price, and lowestDiscountPrice and
 * highestDiscountPrice become lowestPrice and highestPrice. Every other field is copied under its
 * own name.
 */
fun ItemPrice.toPromotionPriceStep() = PromotionPriceStep(
    stepStart = stepStart,
    stepEnd = stepEnd,
    discountAmount = discountAmount,
    discountRate = discountRate,
    originalPrice = originalPrice,
    price = discountPrice,
    itemId = itemId,
    promotionalPrice = promotionalPrice,
    validUntil = validUntil,
    lowestPrice = lowestDiscountPrice,
    highestPrice = highestDiscountPrice,
)

/**
 * The data layer's deal item as an item of a browse-domain deal: its id is the label its prices
 * are listed under.
 */
fun DealsItem.toCrossDiscountItem() = CrossDiscountItem(
    label = itemId,
    image = image,
    sku = sku,
    name = name,
    description = description,
    returnable = returnable,
    maxQuantity = maxQty,
    inventoryCount = inventoryCount,
    itemId = itemId,
    inventorySolutionType = inventorySolutionType.toDomainType(),
    outOfStockId = platformId,
    cartItemId = cartId,
)
