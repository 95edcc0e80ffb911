package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.request.Empties
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.OrderSummaryConfigs
import com.dranero.android.cart.entity.remoteconfig.FeatureFlags

/**
 * Where the cart's configuration comes from: the remote flags, the current account and its
 * accounts, the seller's experiments, the cart's item count and the body of a pricing request.
 */
interface CartConfigurationProvider {
    suspend fun getItemCount(): Int
    suspend fun getPocQuantity(): Int
    suspend fun fetchCurrentAccount(): AccountCommons
    suspend fun getOptimizelyFlags(vendorId: String): OptimizelyFlags
    fun getOrderSummaryConfigs(): OrderSummaryConfigs
    suspend fun getCartRequestBody(items: List<CartItem>, empties: Empties?, vendorId: String): CartRequestBody
    fun getFeatureFlags(): FeatureFlags
}
