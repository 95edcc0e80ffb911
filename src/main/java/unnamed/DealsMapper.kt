/*
 * Converts the data layer's deals two ways. map turns one deal into a free goods list cell,
 * reading the cart quantity from a map the caller supplies. The companion's toBrowseDeal rebuilds
 * a deal as the browse domain's deal, using toItemPrice for every price step. No path keeps state
 * between calls, so deals can be mapped in any order, and the quantities map is only read.
 */
package unnamed

import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.model.Deals as DatasourceDeals

/**
 * Turns the data layer's deal into the browse domain's (the reverse of `toDatasourceDeals`): its
 * items, the price steps listed under each item's id and the bonus steps with their free items.
 */
class DealsMapper {

    /**
     * A deal as a list cell of the free goods list: its first item's name as title, the deal's own
     * title beneath, its image, the cart's quantity of it (kept under the item's cart id) and the
     * page it came in.
     */
    fun map(deal: DatasourceDeals, quantities: HashMap<String, Int>, currentPage: Int, pageSize: Int): DealCellProps {
        // The first item can be absent; each use below then falls back to a field of the deal
        // itself.
        val item = deal.firstPromotionItem
        // Uses the cart id first, else the deal's general id, so a deal whose first item is
        // missing or has no cart id is counted and identified by its general id. Example: cartId
        // "C1" reads quantities under "C1"; with no item, quantities are read under generalId.
        val id = item?.cartId ?: deal.generalId
        // With no item name the title falls back to deal.title, so the title and the additional
        // text then show the same words.
        return DealCellProps(
            titleInfo = ComponentProps(item?.name ?: deal.title),
            additionalTextInfo = ComponentProps(deal.title),
            imageInfo = ImageProps(imageUrl = deal.image, placeholder = ImageDefaults.placeholder),
            quantityInfo = QuantityEditorState(currentQuantity = quantities.getIntOrZero(id)),
            id = id,
            item = deal,
            page = currentPage,
            pageItemCount = pageSize
        )
    }

    /**
     * Stateless conversions, callable without a mapper instance.
     */
    companion object {

        /**
         * uniqueId falls back to generalId, and null prices or items stay null. Each item's price
         * steps keep their item key and their order. An empty bonusGroupList gives a null bonus. A
         * non-empty one gives a one-element list whose single group holds one BonusItem per source
         * group, in order: groups for steps 1–5 and 6–10 become one DealsBonusGroup with two
         * BonusItems. Each free item's id serves as both its label and its itemId.
         */
        fun toBrowseDeal(deals: DatasourceDeals): Deals = Deals(
            generalId = deals.generalId,
            uniqueId = deals.uniqueId ?: deals.generalId,
            vendorDealId = deals.vendorDealId,
            platformId = deals.platformId,
            type = deals.type,
            title = deals.title,
            description = deals.description,
            image = deals.image,
            startDate = deals.startDate,
            endDate = deals.endDate,
            minItemsQty = deals.minItemsQty,
            availableQty = deals.availableQty,
            prices = deals.prices?.let { prices ->
                PriceMap(pricesByItem = prices.items.mapValues { (_, steps) -> steps.map { it.toItemPrice() } })
            },
            items = deals.items?.map { it.toCrossDiscountItem() },
            bonus = deals.bonusGroupList.takeIf { it.isNotEmpty() }?.let { groups ->
                listOf(
                    DealsBonusGroup(
                        bonusItems = groups.map { group ->
                            BonusItem(
                                stepStart = group.stepStart,
                                stepEnd = group.stepEnd,
                                bonusQty = group.bonusQty,
                                items = group.items?.map { item ->
                                    CrossDiscountItem(
                                        label = item.itemId,
                                        itemId = item.itemId,
                                        name = item.name,
                                        image = item.image,
                                        bonusQuantity = item.itemBonusValue?.toInt()
                                    )
                                }
                            )
                        }
                    )
                )
            },
            outOfStock = deals.outOfStock,
            score = deals.score,
            minimumAmount = deals.minimumAmount,
        )

        /**
         * Copies a price step field by field, with these renamings: price becomes discountPrice,
         * lowestPrice and highestPrice become the lowest and highest discount prices, and
         * profitMargin becomes itemPriceProfitMargin.
         */
        fun PromotionPriceStep.toItemPrice() = ItemPrice(
            originalPrice = originalPrice,
            discountPrice = price,
            itemId = itemId,
            stepStart = stepStart,
            stepEnd = stepEnd,
            promotionalPrice = promotionalPrice,
            validUntil = validUntil,
            discountRate = discountRate,
            discountAmount = discountAmount,
            lowestDiscountPrice = lowestPrice,
            highestDiscountPrice = highestPrice,
            suggestedRetailPrice = suggestedRetailPrice,
            itemPriceProfitMargin = profitMargin,
        )
    }
}
