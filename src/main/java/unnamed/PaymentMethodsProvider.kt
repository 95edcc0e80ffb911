package unnamed

import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.checkout.paymentselection.presentation.model.PaymentMethodDrawableType
import com.dranero.android.checkout.paymentselection.presentation.model.PaymentMethodFaqBadge
import com.dranero.android.checkout.paymentselection.presentation.model.PaymentMethodFaqItem
import com.dranero.android.checkout.paymentselection.presentation.model.PaymentMethodItem

object PaymentMethodsProvider {

    /**
     * Returns a fixed list of five items built on every call, with nothing fetched. Only the first
     * item, CASH, starts selected, and it has an empty description and no FAQ link.
     */
    fun getPaymentMethods(): List<PaymentMethodItem> {
        // The four CREDIT entries share id "2" and every other field except the badge, whose
        // status and text run NEUTRAL, SUCCESS, ERROR, INFO. A lookup or map keyed by id cannot
        // tell them apart, so only list position distinguishes them.
        return listOf(
            PaymentMethodItem(
                id = "1",
                label = "CASH",
                description = "",
                drawableResource = PaymentMethodDrawableType.CASH,
                iconName = Name.CASH,
                illustrationName = null,
                isSelected = true,
                faqLink = null
            ),
            PaymentMethodItem(
                id = "2",
                label = "CREDIT",
                description = "CREDIT",
                drawableResource = PaymentMethodDrawableType.CREDIT,
                iconName = Name.CREDIT_CARD,
                illustrationName = null,
                isSelected = false,
                faqLink = PaymentMethodFaqItem(
                    text = "badge",
                    url = "https://www.google.com",
                    tag = PaymentMethodFaqBadge(
                        status = "NEUTRAL",
                        text = "NEUTRAL"
                    )
                )
            ),
            PaymentMethodItem(
                id = "2",
                label = "CREDIT",
                description = "CREDIT",
                drawableResource = PaymentMethodDrawableType.CREDIT,
                iconName = Name.CREDIT_CARD,
                illustrationName = null,
                isSelected = false,
                faqLink = PaymentMethodFaqItem(
                    text = "badge",
                    url = "https://www.google.com",
                    tag = PaymentMethodFaqBadge(
                        status = "SUCCESS",
                        text = "SUCCESS"
                    )
                )
            ),
            PaymentMethodItem(
                id = "2",
                label = "CREDIT",
                description = "CREDIT",
                drawableResource = PaymentMethodDrawableType.CREDIT,
                iconName = Name.CREDIT_CARD,
                illustrationName = null,
                isSelected = false,
                faqLink = PaymentMethodFaqItem(
                    text = "badge",
                    url = "https://www.google.com",
                    tag = PaymentMethodFaqBadge(
                        status = "ERROR",
                        text = "ERROR"
                    )
                )
            ),
            PaymentMethodItem(
                id = "2",
                label = "CREDIT",
                description = "CREDIT",
                drawableResource = PaymentMethodDrawableType.CREDIT,
                iconName = Name.CREDIT_CARD,
                illustrationName = null,
                isSelected = false,
                faqLink = PaymentMethodFaqItem(
                    text = "badge",
                    url = "https://www.google.com",
                    tag = PaymentMethodFaqBadge(
                        status = "INFO",
                        text = "INFO"
                    )
                )
            )
        )
    }

}
