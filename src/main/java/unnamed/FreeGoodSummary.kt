package unnamed

import com.dranero.android.checkout.entity.FreeGood

/** The head row of a free good in the free-goods step: the offer and how many units are still to take. */
data class FreeGoodSummary(
    val details: FreeGood,
    val quantity: Int
) : ListItemModel
