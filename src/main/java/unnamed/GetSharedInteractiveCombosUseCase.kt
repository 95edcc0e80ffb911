package unnamed

import com.dranero.android.browsedomain.deals.model.Deals

/**
 * An interactive combo's groups: for each of its shared quantities, the combo's items it names
 * (in the order it names them; ids the combo lacks are skipped) and the minimum the group must
 * add up to. Empty for a combo without shared quantities.
 */
class GetSharedInteractiveCombosUseCase {

    fun execute(promotion: Deals): List<SharedInteractiveCombos> =
        promotion.sharedQuantity.orEmpty().map { group ->
            SharedInteractiveCombos(
                dealsItems = group.itemIds.mapNotNull { id -> promotion.items?.find { it.id() == id } },
                minimumQuantity = group.minimumQuantity,
                itemIds = group.itemIds,
            )
        }
}
