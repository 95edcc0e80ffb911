package unnamed

import com.dranero.android.checkout.entity.FetchPricingRequestBody
import com.dranero.android.checkout.entity.OrderInfo

/**
 * Prices the checkout's cart for the delivery, payment and coupon chosen.
 */
interface PricingSimulationDataProvider {
    suspend fun fetchPricing(body: FetchPricingRequestBody): OrderInfo
}
