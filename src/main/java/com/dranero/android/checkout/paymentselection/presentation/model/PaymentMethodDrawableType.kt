package com.dranero.android.checkout.paymentselection.presentation.model

import androidx.annotation.DrawableRes
import unnamed.PaymentMethodDrawables

/**
 * Each constant carries its drawable resource id, so adding a payment type also needs a matching
 * drawable here.
 */
enum class PaymentMethodDrawableType(@DrawableRes val iconDrawable: Int) {
    CASH(PaymentMethodDrawables.cash),
    BANK_SLIP(PaymentMethodDrawables.bankSlip),
    CREDIT(PaymentMethodDrawables.credit),
    CHECK(PaymentMethodDrawables.check),
    PIX(PaymentMethodDrawables.pix),
    DIRECT_PAY_AT_DELIVERY(PaymentMethodDrawables.directPayAtDelivery),
    BANK_DEPOSIT(PaymentMethodDrawables.bankDeposit),
    GENERIC(PaymentMethodDrawables.generic)
}
