package unnamed

import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockProps
import com.dranero.android.rio.data.enums.PARInventorySolutionTypeEnum

/**
 * A PAR item's stock on its card.
 */
object OutOfStockUtils {

    /** The out-of-stock notice for an item with none left (a messaging vendor's wording), else none. */
    fun toOutOfStockProps(item: ParItem): OutOfStockProps? =
        item.inventorySolution?.takeIf { it.quantity == 0 }?.let {
            OutOfStockProps(isMessaging = it.type == PARInventorySolutionTypeEnum.MESSAGING)
        }

    /** The PAR quantity to add is shown while the item is in stock. */
    fun shouldShowParQuantity(item: ParItem): Boolean = item.inventorySolution?.quantity != 0
}
