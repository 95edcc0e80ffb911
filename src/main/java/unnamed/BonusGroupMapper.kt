/*
 * Turns free-good deal DTOs into bonus groups, one group per DTO. Each group holds a single
 * BonusItem whose items are built by the injected DealItemMapper.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsFreeGoodDTO
import com.dranero.android.browsedomain.outofstock.model.StockControlType

class BonusGroupMapper(
    private val itemMapper: DealItemMapper,
) {
    /**
     * A null input list yields an empty list. A null freeGoodItemDeals leaves items null, and
     * items the mapper rejects are dropped.
     */
    fun mapBonusGroups(
        bonusGroup: List<DealsFreeGoodDTO>?,
    ): List<DealsBonusGroup> =
        bonusGroup?.mapTo(mutableListOf()) { dto ->
            DealsBonusGroup(
                bonusItems = listOf(
                    BonusItem(
                        stepStart = dto.stepStart,
                        stepEnd = dto.stepEnd,
                        bonusQty = dto.quantity,
                        proportion = dto.proportion,
                        proportionAmount = dto.proportionAmount?.toDouble(),
                        items = dto.freeGoodItemDeals?.mapNotNull { freeGoodItem ->
                            val divisor = dto.quantityDivisor ?: freeGoodItem.quantity
                            // The DTO-level quantityDivisor wins when present; otherwise each
                            // item's own quantity is used, e.g. divisor null and item quantity 6
                            // gives a bonus quantity of 6.
                            itemMapper.toDealItemOrNull(
                                item = freeGoodItem,
                                bonusQuantity = divisor,
                                inventorySolutionType = StockControlType.NONE,
                            )
                        },
                    ),
                ),
            )
        } ?: emptyList()
}
