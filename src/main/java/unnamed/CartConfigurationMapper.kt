/*
 * Maps a datasource cart Configuration to the cart entity Configuration by copying the
 * minimum-order and pickup flags. A null input gives a null result.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.Configuration
import com.dranero.android.cart.entity.Configuration as CartConfig

class CartConfigurationMapper : ListMapper<Configuration?, CartConfig?>() {
    override fun mapItem(data: Configuration?): CartConfig? {
        data ?: return null

        return CartConfig(
            showMinimumOrder = data.showMinimumOrder,
            pickupAllowed = data.pickupAllowed,
        )
    }
}
