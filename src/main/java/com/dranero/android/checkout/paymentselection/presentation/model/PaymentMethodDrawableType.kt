/*
 * Maps each payment method kind to the drawable resource shown as its icon; every constant,
 * including GENERIC, carries its own drawable id.
 */
package com.dranero.android.checkout.paymentselection.presentation.model

import androidx.annotation.DrawableRes
import com.dranero.android.checkout.R

enum class PaymentMethodDrawableType(@DrawableRes val iconDrawable: Int) {
    CASH(R.drawable.cash),
    BANK_SLIP(R.drawable.bank_slip),
    CREDIT(R.drawable.credit),
    CHECK(R.drawable.check),
    PIX(R.drawable.pix),
    DIRECT_PAY_AT_DELIVERY(R.drawable.direct_pay_at_delivery),
    BANK_DEPOSIT(R.drawable.bank_deposit),
    GENERIC(R.drawable.generic)
}
