/*
 * Exposes payment selection configs and suspends to create a payment order for an order id and an
 * optional total.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.paymentmethod.model.configs.PaymentSelectionConfigs

interface PaymentSelectionSource {

    val configs: PaymentSelectionConfigs

    suspend fun createPaymentOrder(orderId: String, total: Double?): GatewayInfoState
}
