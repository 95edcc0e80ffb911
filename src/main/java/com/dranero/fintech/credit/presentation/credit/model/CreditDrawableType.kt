package com.dranero.fintech.credit.presentation.credit.model

import androidx.annotation.DrawableRes
import unnamed.R

/** The art a credit card shows: the account's own vendor's, or a partner seller's. */
enum class CreditDrawableType(@DrawableRes val iconDrawable: Int) {
    DEFAULT(R.drawable.ic_credit_seller),
    PARTNER(R.drawable.ic_credit_partner_seller)
}
