package com.dranero.android.checkout.entity.fintech

/**
 * The fintech offer's category of an account, by the country's list (institutional or benefits)
 * that holds its POC id.
 */
enum class UserCategory {
    MEXICO_INSTITUTIONAL,
    BRAZIL_INSTITUTIONAL,
    BRAZIL_BENEFITS,
    SAO_PAULO_INSTITUTIONAL,
    SAO_PAULO_BENEFITS
}
