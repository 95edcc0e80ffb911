/*
 * Supplies a fixed list of payment method items built only from literal values; nothing is read
 * from input or state, so every call builds a new list with equal contents.
 */
package unnamed

import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.checkout.paymentselection.presentation.model.PaymentMethodDrawableType
import com.dranero.android.checkout.paymentselection.presentation.model.PaymentMethodFaqBadge
import com.dranero.android.checkout.paymentselection.presentation.model.PaymentMethodFaqItem
import com.dranero.android.checkout.paymentselection.presentation.model.PaymentMethodItem

/**
 * A Kotlin object, so getPaymentMethods is called on PaymentMethodsProvider directly with no
 * instance and no setup.
 */
object PaymentMethodsProvider {

    /**
     * The list has five items in this order: a cash item at index 0, selected, with an empty
     * description, a cash icon and no FAQ; then four credit items, none selected, each with
     * description CREDIT, a credit card icon and an FAQ item whose text is badge. The four credit
     * items match in every field except the badge, whose color and text are NEUTRAL, SUCCESS,
     * ERROR and INFO in turn, so exactly one item, the cash one, is selected.
     */
    fun getPaymentMethods(): List<PaymentMethodItem> {
        // dialogInfo is null for every item, and subDescription and thumbnail are empty strings
        // throughout. Each badge uses the same word for its color and its text, so changing one
        // variant means editing both fields of that badge. Items are matched by position only in
        // this code, so inserting or reordering entries shifts which index holds the selected cash
        // item and which holds each badge variant.
        return listOf(
            PaymentMethodItem(
                id = "1",
                subDescription = "",
                thumbnail = "",
                description = "",
                iconDrawable = PaymentMethodDrawableType.CASH,
                iconHexa = Name.CASH,
                dialogInfo = null,
                selected = true,
                faq = null
            ),
            PaymentMethodItem(
                id = "2",
                subDescription = "",
                thumbnail = "",
                description = "CREDIT",
                iconDrawable = PaymentMethodDrawableType.CREDIT,
                iconHexa = Name.CREDIT_CARD,
                dialogInfo = null,
                selected = false,
                faq = PaymentMethodFaqItem(
                    text = "badge",
                    link = "https://www.google.com",
                    badge = PaymentMethodFaqBadge(
                        color = "NEUTRAL",
                        text = "NEUTRAL"
                    )
                )
            ),
            PaymentMethodItem(
                id = "2",
                subDescription = "",
                thumbnail = "",
                description = "CREDIT",
                iconDrawable = PaymentMethodDrawableType.CREDIT,
                iconHexa = Name.CREDIT_CARD,
                dialogInfo = null,
                selected = false,
                faq = PaymentMethodFaqItem(
                    text = "badge",
                    link = "https://www.google.com",
                    badge = PaymentMethodFaqBadge(
                        color = "SUCCESS",
                        text = "SUCCESS"
                    )
                )
            ),
            PaymentMethodItem(
                id = "2",
                subDescription = "",
                thumbnail = "",
                description = "CREDIT",
                iconDrawable = PaymentMethodDrawableType.CREDIT,
                iconHexa = Name.CREDIT_CARD,
                dialogInfo = null,
                selected = false,
                faq = PaymentMethodFaqItem(
                    text = "badge",
                    link = "https://www.google.com",
                    badge = PaymentMethodFaqBadge(
                        color = "ERROR",
                        text = "ERROR"
                    )
                )
            ),
            PaymentMethodItem(
                id = "2",
                subDescription = "",
                thumbnail = "",
                description = "CREDIT",
                iconDrawable = PaymentMethodDrawableType.CREDIT,
                iconHexa = Name.CREDIT_CARD,
                dialogInfo = null,
                selected = false,
                faq = PaymentMethodFaqItem(
                    text = "badge",
                    link = "https://www.google.com",
                    badge = PaymentMethodFaqBadge(
                        color = "INFO",
                        text = "INFO"
                    )
                )
            )
        )
    }

}
