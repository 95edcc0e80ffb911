package com.dranero.android.checkout.paymentselection.presentation.model.mapper

import com.dranero.android.checkout.paymentselection.presentation.model.PaymentMethodFaqBadge
import com.dranero.android.checkout.paymentselection.presentation.model.PaymentMethodFaqItem
import unnamed.FaqDomain

class PaymentMethodFaqItemMapper {
    /**
     * A null FAQ maps to null. Otherwise the question, the answer and the badge's text and style
     * carry over as they are.
     */
    fun toItem(paymentMethodFaq: FaqDomain?): PaymentMethodFaqItem? {
        return paymentMethodFaq?.let {
            PaymentMethodFaqItem(
                question = it.question,
                answer = it.answer,
                badge = PaymentMethodFaqBadge(
                    text = it.badge.text,
                    style = it.badge.style
                )
            )
        }
    }
}
