package unnamed

import com.dranero.android.checkout.entity.paymentmethod.PayWithPointsSummary
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import java.math.BigDecimal

/**
 * Checkout's payment method: the one chosen per vendor, the points to pay with, and the list the
 * checkout screen offers.
 */
interface PaymentMethodUseCase {
    fun getPaymentMethodSelected(vendorId: String): Flow<PaymentMethod?>

    fun updatePaymentMethods(
        list: List<PaymentMethod>?,
        paymentMethodList: List<PaymentMethod>,
        flags: FeatureFlags?,
        fetchPricing: () -> Unit,
        setState: (List<PaymentMethod>) -> Unit,
    )

    fun getPayWithPoints(vendorId: String): StateFlow<Int?>

    fun savePayWithPointsSummary(value: PayWithPointsSummary)

    fun createRewardsPointsMethod(): PaymentMethod

    fun saveTotalOrder(value: BigDecimal)
}
