/*
 * Converts between SharedQuantity and ItemQuantity in both directions by copying item ids and
 * minimum quantity unchanged.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.SharedQuantity

fun SharedQuantity.toSharedQuantity(): ItemQuantity = ItemQuantity(
    itemIds = itemIds,
    minimumQuantity = minimumQuantity
)

fun ItemQuantity.toItemQuantity(): SharedQuantity = SharedQuantity(
    itemIds = itemIds,
    minimumQuantity = minimumQuantity
)
