package com.dranero.fintech.credit.domain.credit.model

/** A credit statement as the screens show it: its balance (formatted), month and file. */
data class Statement(
    val balance: String?,
    val date: String?,
    val url: String?,
    val vendorId: String? = null
)
