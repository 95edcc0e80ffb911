/*
 * Converts deals DTOs into PriceMap objects keyed by item id, each holding a list of ItemPrice
 * steps. toItemPriceMap and singleItemPriceMap both build their steps through toPriceSteps, but
 * only the list path goes through mapPriceSteps, which can fill in missing step ends. A null
 * itemId, itemPriceDTO or originalPrice fails with a NullPointerException from the !! operators.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsItemDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsItemPriceDTO

class DealsPriceMapper {
    fun toItemPriceMap(
        items: List<DealsItemDTO>?,
        replaceStepEnd: Boolean
    ): PriceMap {

        // A null list gives an empty map; if two items share an id, associate keeps the later one.
        val steps = items?.associate { item ->
            item.itemId!! to mapPriceSteps(item.itemPriceDTO!!, replaceStepEnd)
        }.orEmpty()

        return PriceMap(pricesByItem = steps)
    }

    fun singleItemPriceMap(item: DealsItemDTO): PriceMap {
        val mapPriceSteps = hashMapOf(
            item.itemId!! to toPriceSteps(
                item.itemPriceDTO!!
            )
        )

        return PriceMap(pricesByItem = mapPriceSteps)
    }

    fun toPriceSteps(itemPrice: DealsItemPriceDTO): List<ItemPrice> {
        // With one or more ranges, each range becomes a step that takes its bounds and discounts
        // from the range and the remaining prices from the item; null or empty ranges give a
        // single step built from the item-level fields, with stepStart and stepEnd left at their
        // defaults.
        return itemPrice.ranges?.takeIf { it.isNotEmpty() }?.map {
            ItemPrice(
                stepStart = it.stepStart,
                stepEnd = it.stepEnd,
                discountRate = it.discountRate,
                discountAmount = it.discountAmount,
                originalPrice = itemPrice.originalPrice!!,
                discountPrice = it.discountPrice,
                promotionalPrice = itemPrice.promotionalPrice,
                validUntil = itemPrice.validUntil,
                lowestDiscountPrice = itemPrice.lowestDiscountPrice,
                highestDiscountPrice = itemPrice.highestDiscountPrice
            )
        } ?: listOf(
            ItemPrice(
                discountRate = itemPrice.discountRate,
                discountAmount = itemPrice.discountAmount,
                originalPrice = itemPrice.originalPrice!!,
                discountPrice = itemPrice.discountPrice,
                promotionalPrice = itemPrice.promotionalPrice,
                validUntil = itemPrice.validUntil,
                lowestDiscountPrice = itemPrice.lowestDiscountPrice,
                highestDiscountPrice = itemPrice.highestDiscountPrice
            )
        )
    }

    fun mapPriceSteps(
        itemPriceDTO: DealsItemPriceDTO,
        replaceStepEnd: Boolean

    ): List<ItemPrice> {
        // Steps without an end get 9999 as their end when requested
        return toPriceSteps(itemPriceDTO).map {
            // Example: ranges 1–5 and 6–open with replaceStepEnd true become 1–5 and 6–9999; with
            // false, the open end stays null.
            if (it.stepEnd == null && replaceStepEnd) {
                it.copy(
                    stepEnd = 9999
                )
            } else it
        }
    }
}
