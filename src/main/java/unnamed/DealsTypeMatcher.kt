/*
 * True when any promotion type contains currentType as a substring; an empty list gives false.
 */
package unnamed

import com.dranero.android.browsedomain.deals.model.DealsPromotionType

fun containsDealsType(currentType: String, dealsTypes: List<DealsPromotionType>): Boolean =
    dealsTypes.any { it.type.contains(currentType) }
