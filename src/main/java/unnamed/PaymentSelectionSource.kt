package unnamed

import com.dranero.android.beesdatasource.datasource.paymentmethod.model.configs.PaymentSelectionConfigs

interface PaymentSelectionSource {

    fun getConfigs(): PaymentSelectionConfigs

    /**
     * Suspending call. total may be null and is passed through as given.
     */
    suspend fun fetchPaymentSelection(orderId: String, total: Double?): PaymentSelection
}
