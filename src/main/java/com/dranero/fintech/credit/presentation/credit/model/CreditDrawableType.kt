package com.dranero.fintech.credit.presentation.credit.model

/** The art a credit card shows. */
enum class CreditDrawableType {
    DEFAULT
}
