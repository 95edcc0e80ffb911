/*
 * Bundles a ComboVO with its initial and current redeem quantities.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.ComboVO

data class RedeemQuantitySelectorParameters(
    val comboVO: ComboVO,
    val initialQuantity: Int,
    val currentQuantity: Int
)
