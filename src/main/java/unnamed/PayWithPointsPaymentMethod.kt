package unnamed

import com.dranero.android.checkout.entity.paymentmethod.PaymentInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMessages
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodFaq
import com.dranero.android.checkout.entity.paymentmethod.PaymentSettings

/**
 * A payment method as the payment selection shows it, points payment included.
 */
data class PayWithPointsPaymentMethod(
    val faq: PaymentMethodFaq?,
    val paymentMethod: String,
    val vendorPaymentMethod: String,
    val description: String,
    val subDescription: String,
    val paymentTerm: Int?,
    val thumbnail: String,
    val paymentProvider: String,
    val hasExternalIntegration: Boolean,
    val dialogInfo: DialogInfoModel?,
    val selected: Boolean?,
    val info: PaymentInfo?,
    val messages: PaymentMessages?,
    val settings: PaymentSettings?
)
