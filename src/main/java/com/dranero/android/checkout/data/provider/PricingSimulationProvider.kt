/*
 * Builds a cart pricing request from checkout selections, sends it to the cart service and maps
 * the result into an OrderInfo. The multi-contract feature flag decides which cart-item source is
 * used and whether items go into the request. The finished pricing, the request inputs, the cart
 * items and the order-summary zero-value setting are bundled into PricingSimulationData for the
 * mapper.
 */
package com.dranero.android.checkout.data.provider

import com.dranero.android.beesdatasource.datasource.cart.integration.CartCheckoutService
import com.dranero.android.beesdatasource.datasource.cart.model.Payment
import com.dranero.android.beesdatasource.datasource.cart.model.Payments
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody
import com.dranero.android.checkout.entity.FetchPricingRequestBody
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.data.mapper.OrderInfoMapper
import unnamed.PricingSimulationData
import unnamed.PricingSimulationDataProvider
import java.math.BigDecimal

class PricingSimulationProvider(
    private val configurationProviderApi: ConfigurationProviderApi,
    private val cartCheckoutService: CartCheckoutService,
    private val orderInfoMapper: OrderInfoMapper
): PricingSimulationDataProvider {

    override suspend fun fetchPricing(body: FetchPricingRequestBody): OrderInfo {
        // Feature flags are fetched without a vendor id, using the interface's null default.
        val isMultiContract: Boolean = configurationProviderApi.fetchFeatureFlags().multiContractEnabled
        val cartInfo = configurationProviderApi.getCartInfo()
        // The two service calls are alternative sources for the same cart items, chosen by the
        // flag.
        val cartItems = if(isMultiContract.not()) {
            cartCheckoutService.fetchCartItems()
        } else {
            cartCheckoutService.getCartItemsWithAnalytics()
        }
        val cartRequestBody = CartRequestBody(
            storeId = cartInfo.accountId,
            deliveryDate = body.deliveryDate,
            paymentMethod = body.paymentMethod?.paymentMethod,
            deliveryCenterId = body.deliveryWindowId,
            paymentTerm = body.paymentMethod?.paymentTerm?.takeIf { paymentTerm -> paymentTerm != -1 },
            skuItems = if (!isMultiContract) cartItems else null,
            emptiesList = body.empties,
            couponCode = body.couponCode,
            payment = Payment(body.paymentMethod?.vendorPaymentMethod ?: ""),
            payments = (body.payWithPoints)
                ?.takeIf { it > 0 }
                ?.let { points -> listOf(Payments(BigDecimal.valueOf(points.toLong()), "PAY_WITH_POINTS")) },
            delivery = body.delivery
        )

        // The origin-screen header marks this pricing call as coming from checkout.
        val pricing = cartCheckoutService.fetchPricing(
            cartId = body.cartId,
            shoppingCartRequest = cartRequestBody,
            headers = hashMapOf("origin-screen" to "checkout")
        )
        val pricingSimulationData = PricingSimulationData(
            pricing,
            body.deliveryDate,
            body.deliveryWindowId,
            body.paymentMethod,
            body.previousPaymentMethod,
            cartItems,
            configurationProviderApi.getOrderSummaryConfigs().showZeroValues
        )
        return orderInfoMapper.map(pricingSimulationData)
    }
}
