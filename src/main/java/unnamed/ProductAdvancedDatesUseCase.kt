package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChipColorEnum
import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChipProps

/**
 * The expiry chip of a product cell, from the product's freshness group, expiry date and days left.
 */
class ProductAdvancedDatesUseCase {

    /**
     * Null when the product has no freshness group, no (or a blank) expiry date or no days left.
     */
    fun getChipProps(product: Item): AdvancedDateChipProps? {
        val agingGroup = product.agingGroup ?: return null
        val expirationDate = product.expirationDate?.takeIf { it.isNotBlank() } ?: return null
        val daysLeft = product.daysToExpire ?: return null
        return AdvancedDateChipProps(
            expirationDate = expirationDate,
            daysLeft = daysLeft,
            color = when (agingGroup) {
                AdvancedDateChipColorEnum.ORANGE.name -> AdvancedDateChipColorEnum.ORANGE
                AdvancedDateChipColorEnum.RED.name -> AdvancedDateChipColorEnum.RED
                else -> AdvancedDateChipColorEnum.YELLOW
            }
        )
    }
}
