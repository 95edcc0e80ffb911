/*
 * Contract for choosing a payment method from a list, streaming a vendor's selection with its
 * points value, building a pricing parameter from the current and previous methods plus points,
 * and giving a possibly null answer on whether points can be used.
 */
package unnamed

import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodFetchPricingParam

import kotlin.Pair

import kotlinx.coroutines.flow.Flow

interface PaymentMethodSelector {
    /**
     * Each emission pairs the vendor's selected payment method with the points to pay with.
     */
    fun getPaymentMethodCombined(vendorId: String): Flow<Pair<PaymentMethod?, Int?>>

    fun selectPaymentMethod(paymentMethodList: List<PaymentMethod>?): PaymentMethod?

    fun createPricingParam(
        paymentMethod: PaymentMethod?,
        previousPaymentMethod: PaymentMethod?,
        payWithPoints: Int?,
    ): PaymentMethodFetchPricingParam?

    fun canPayWithPoints(payWithPoints: Int?): Boolean?
}
