package unnamed

/**
 * The free goods table of a deal on one item's quantity: a row a bonus step, the quantity bought
 * ("5-10", or "51+" for a step with no end; a step past the deal's maximum ends at it) and the
 * goods it gives free. Other deals (several items, or a minimum amount) have none.
 */
class PromotionMapper : BaseMapper() {

    fun createOptionsTable(
        bonusItems: List<BonusItem>,
        maxQuantity: Int?,
        hasFreeItems: Boolean,
    ): List<FreeGoodsTableItem>? {
        if (!hasFreeItems || bonusItems.isEmpty()) return null
        return bonusItems.map { bonus ->
            val stepEnd = if (maxQuantity != null && (bonus.stepEnd ?: Int.MAX_VALUE) > maxQuantity) maxQuantity else bonus.stepEnd
            val goods = bonus.items.orEmpty().mapNotNull { it.name }.joinToString(", ")
            FreeGoodsTableItem(
                quantity = buildRangeLabel(bonus.stepStart, stepEnd),
                goods = ComponentProps(value = "${bonus.bonusQty ?: 0} $goods".trim()),
            )
        }
    }
}
