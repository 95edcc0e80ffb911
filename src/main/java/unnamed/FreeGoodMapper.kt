/*
 * Converts cart free-good data-source models into checkout free-good entities by overriding
 * ListMapper's per-item mapping, and hands each nested item list to FreeGoodItemMapper.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.FreeGood as FreeGoodDataSourceModel
import com.dranero.android.checkout.entity.FreeGood

class FreeGoodMapper(
    private val freeGoodItemMapper: FreeGoodItemMapper
) : ListMapper<FreeGoodDataSourceModel, FreeGood>() {

    override fun mapItem(data: FreeGoodDataSourceModel):  FreeGood {
        return with(data) {
            // Null strings become empty strings and a null item list becomes an empty list, while
            // maxQuantity and expirationDate pass through unchanged.
            FreeGood(
                hashcode = hashcode.orEmpty(),
                dealId = dealId.orEmpty(),
                maxQuantity = maxQuantity,
                pricingReason = pricingReason.orEmpty(),
                freeGoodExpirationDate = expirationDate,
                freeGoodItems = freeGoodItemMapper.mapList(items ?: emptyList()),
                type = type.orEmpty()
            )
        }
    }
}
