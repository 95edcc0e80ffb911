package unnamed

import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod

/**
 * The checkout's payment-method section: the chosen method (none yet when null), fixed when the
 * order is paid with points alone.
 */
sealed class PaymentMethodState {
    object Initial : PaymentMethodState()
    object Hidden : PaymentMethodState()
    data class Loaded(val paymentMethod: PaymentMethod?, val isRedemptionOnly: Boolean) : PaymentMethodState()
}
