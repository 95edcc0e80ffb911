package unnamed

import com.dranero.android.cart.entity.remoteconfig.FeatureFlags

/**
 * Every member except featureFlags suspends, so callers need a coroutine.
 */
interface CartRepository {
    val featureFlags: FeatureFlags
    suspend fun getCartSummary(): CheckoutAccountModel
    suspend fun getItemCount(): Int
    suspend fun getVendorDetails(vendorId: String): OptimizelyFlags
}
