package com.dranero.android.shopexcommons.analytics

/** Where a change of account started, for the account-change tracking. */
enum class ChangeAccountOrigin {
    BACK_TO_BEES,
    PARTNER_STORE_CARD
}
