/*
 * Caps a solution's quantity at maxValue. ADJUSTING uses quantity, so a null quantity gives 0.
 * MESSAGING uses maxValue, and other types use maxValue when quantity is null.
 */
package unnamed

import com.dranero.android.rio.data.enums.PARInventorySolutionTypeEnum

fun ParInventorySolution.clampedQuantity(maxValue: Int): Int {
    return kotlin.math.min(
        when {
            type == PARInventorySolutionTypeEnum.ADJUSTING -> quantity
            type == PARInventorySolutionTypeEnum.MESSAGING -> maxValue
            else -> quantity ?: maxValue
        } ?: 0,
        maxValue,
    )
}
