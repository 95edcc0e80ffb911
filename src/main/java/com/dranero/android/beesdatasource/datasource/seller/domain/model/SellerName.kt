package com.dranero.android.beesdatasource.datasource.seller.domain.model

/** Who sells under a credit line: the account's own vendor, or another seller (a partner). */
enum class SellerName {
    ACCOUNT_VENDOR,
    PARTNER
}
