/*
 * Maps a payment method into a list item. The item's drawable type and design-system icon are both
 * chosen from the method's type code, and its FAQ is handed to the FAQ mapper. The two lookups are
 * separate tables that do not cover the same codes.
 */
package com.dranero.android.checkout.paymentselection.presentation.model.mapper

import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.checkout.paymentselection.presentation.model.PaymentMethodDrawableType
import com.dranero.android.checkout.paymentselection.presentation.model.PaymentMethodItem
import unnamed.PayWithPointsPaymentMethod

class PaymentMethodItemMapper(
    private val paymentMethodFaqItemMapper: PaymentMethodFaqItemMapper
) {

    /**
     * Matches codes exactly, and any other code falls to GENERIC. Several codes share a drawable:
     * "BANK_SLIP_INSTALLMENT", "BANK_SLIP_PRO_MODEL" and "BANK_SLIP" all give BANK_SLIP.
     */
    private fun itemDrawableOf(type: String): PaymentMethodDrawableType {
        return when (type) {
            "PIX_AT_DELIVERY" -> PaymentMethodDrawableType.PIX
            "CREDIT_CARD_ONLINE" -> PaymentMethodDrawableType.CREDIT
            "BANK_DEPOSIT" -> PaymentMethodDrawableType.BANK_DEPOSIT
            "BANK_SLIP_INSTALLMENT" -> PaymentMethodDrawableType.BANK_SLIP
            "BANK_SLIP_PRO_MODEL" -> PaymentMethodDrawableType.BANK_SLIP
            "TERM_CHECK" -> PaymentMethodDrawableType.CHECK
            "CASH" -> PaymentMethodDrawableType.CASH
            "CREDIT_CARD_POS" -> PaymentMethodDrawableType.CREDIT
            "CHECK" -> PaymentMethodDrawableType.CHECK
            "DIRECT_PAY_AT_DELIVERY" -> PaymentMethodDrawableType.DIRECT_PAY_AT_DELIVERY

            "GPA_PIX" -> PaymentMethodDrawableType.PIX
            "BANK_SLIP" -> PaymentMethodDrawableType.BANK_SLIP
            "CREDIT" -> PaymentMethodDrawableType.CREDIT

            else -> PaymentMethodDrawableType.GENERIC
        }
    }

    /**
     * This table has codes the drawable table lacks, such as "BANK_TRANSFER_PRO_MODEL",
     * "RECEIVABLES_AS_CREDIT" and "EFT_PRO_MODEL". Such a code gets a specific icon but a GENERIC
     * drawable. Any unmatched code gives DOLLAR_SIGN.
     */
    private fun itemNameIconOf(paymentMethod: String): Name {
        return when (paymentMethod) {
            "PIX_AT_DELIVERY" -> Name.PIX
            "CREDIT_CARD_ONLINE" -> Name.CREDIT_CARD
            "BANK_DEPOSIT" -> Name.BANK
            "BANK_TRANSFER_PRO_MODEL" -> Name.BANK_TRANSFER
            "BANK_SLIP_INSTALLMENT" -> Name.RECEIPT
            "BANK_SLIP_PRO_MODEL" -> Name.RECEIPT
            "TERM_CHECK" -> Name.CHECK_DEFAULT
            "CASH" -> Name.CASH
            "CREDIT_CARD_POS" -> Name.CREDIT_CARD
            "CHECK" -> Name.CHECK_DEFAULT
            "DIRECT_PAY_AT_DELIVERY" -> Name.WALLET

            "GPA_PIX" -> Name.PIX
            "BANK_SLIP" -> Name.RECEIPT
            "RECEIVABLES_AS_CREDIT" -> Name.RECEIVABLE
            "CREDIT" -> Name.CREDIT_CARD
            "EFT_PRO_MODEL" -> Name.BANK_TRANSFER
            else -> Name.DOLLAR_SIGN
        }
    }

    /**
     * The drawable and the icon both come from the method's code (paymentMethod), so a new type code needs an
     * entry in both tables.
     */
    fun toItem(paymentMethod: PayWithPointsPaymentMethod): PaymentMethodItem {
        // The type code doubles as the item id. A null faq on the method leaves the item's faq
        // null.
        return PaymentMethodItem(
            id = paymentMethod.paymentMethod,
            faq = paymentMethodFaqItemMapper.toItem(paymentMethodFaq = paymentMethod.faq),
            description = paymentMethod.description,
            subDescription = paymentMethod.subDescription,
            thumbnail = paymentMethod.thumbnail,
            iconDrawable = itemDrawableOf(paymentMethod.paymentMethod),
            iconHexa = itemNameIconOf(paymentMethod.paymentMethod),
            dialogInfo = paymentMethod.dialogInfo
        )
    }
}
