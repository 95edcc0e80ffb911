/*
 * Converts each data-source RedeemableItem into a RedeemableItem2 by passing its fields
 * positionally, so the argument order must match RedeemableItem2's constructor.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import com.dranero.android.beesdatasource.datasource.cart.model.RedeemableItem

class RedeemableItemMapper : ListMapper<RedeemableItem, RedeemableItem2>() {
    override fun mapItem(data: RedeemableItem): RedeemableItem2 {
        with(data) {
            return RedeemableItem2(id, type, name, image, points, quantity, totalPoints, warningMessage)
        }
    }
}
