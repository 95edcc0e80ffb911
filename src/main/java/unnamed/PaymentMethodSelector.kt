package unnamed

import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodFetchPricingParam

import kotlin.Pair

import kotlinx.coroutines.flow.Flow

interface PaymentMethodSelector {
    /**
     * Each emission pairs a payment method with an Int, and the emission itself may be null.
     */
    fun fetchPaymentMethodForVendor(vendorId: String): Flow<Pair<PaymentMethod, Int>?>

    /**
     * Picks one method from the list, and the result may be null.
     */
    fun selectPaymentMethod(paymentMethodList: List<PaymentMethod>): PaymentMethod?

    fun createPricingParam(
        paymentMethod: PaymentMethod?,
        previousPaymentMethod: PaymentMethod?,
        payWithPoints: Int?,
    ): PaymentMethodFetchPricingParam?

    fun canPayWithPoints(payWithPoints: Int?): Boolean?
}
