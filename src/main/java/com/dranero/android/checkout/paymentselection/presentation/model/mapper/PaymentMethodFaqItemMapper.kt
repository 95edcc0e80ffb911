package com.dranero.android.checkout.paymentselection.presentation.model.mapper

import com.dranero.android.checkout.paymentselection.presentation.model.PaymentMethodFaqBadge
import com.dranero.android.checkout.paymentselection.presentation.model.PaymentMethodFaqItem
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodFaq

class PaymentMethodFaqItemMapper {
    /**
     * A null FAQ maps to null. Otherwise the link's text and address and the badge's text and color
     * carry over as they are.
     */
    fun toItem(paymentMethodFaq: PaymentMethodFaq?): PaymentMethodFaqItem? {
        return paymentMethodFaq?.let {
            PaymentMethodFaqItem(
                text = it.text,
                link = it.link,
                badge = PaymentMethodFaqBadge(
                    text = it.badge.text,
                    color = it.badge.color
                )
            )
        }
    }
}
