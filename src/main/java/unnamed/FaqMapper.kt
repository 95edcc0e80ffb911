package unnamed

import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodFaq
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodFaqBadge
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMethodFaq as PaymentMethodFaqModel

/**
 * A payment method's FAQ link with its badge; none stays none.
 */
object FaqMapper {
    fun toDomain(faq: PaymentMethodFaqModel?): PaymentMethodFaq? = faq?.let {
        PaymentMethodFaq(it.text, it.link, PaymentMethodFaqBadge(it.badge.text, it.badge.color))
    }
}
