/*
 * Builds a fixed Rewards value with four combo reward items: each of the two combo product types
 * appears once with a warning message and once without.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.ProductType

object ComboCartProvider {

    /**
     * The items differ only in productId, productType and warningMessage, and each has quantity 12
     * and unit price 1000. The leading true is passed positionally as the first Rewards parameter.
     */
    fun buildComboCart() = Rewards(
        true,
        rewards = listOf(
            RewardItem(
                productId = "1",
                name = "name",
                qty = 12,
                unitPrice = 1000,
                productType = ProductType.COMBO_DT
            ),
            RewardItem(
                productId = "2",
                name = "name",
                qty = 12,
                unitPrice = 1000,
                productType = ProductType.COMBO_DT_3P
            ),
            RewardItem(
                productId = "3",
                name = "name",
                qty = 12,
                unitPrice = 1000,
                productType = ProductType.COMBO_DT,
                warningMessage = "warningMessage"
            ),
            RewardItem(
                productId = "4",
                name = "name",
                qty = 12,
                unitPrice = 1000,
                productType = ProductType.COMBO_DT_3P,
                warningMessage = "warningMessage"
            )
        )
    )
}
