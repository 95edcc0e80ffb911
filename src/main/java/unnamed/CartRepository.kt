package unnamed

import com.dranero.android.cart.entity.remoteconfig.FeatureFlags

/**
 * The cart's configuration source: its flags, the current account and the seller's experiments.
 * Every member except featureFlags suspends, so callers need a coroutine.
 */
interface CartRepository {
    val featureFlags: FeatureFlags
    suspend fun getCartSummary(): CheckoutAccountModel
    suspend fun getItemCount(): Int
    suspend fun getVendorDetails(vendorId: String): OptimizelyFlags
    suspend fun getAccount(): AccountCommons
    suspend fun getPocQuantity(): Int
}
