package com.dranero.android.beesdatasource.datasource.user.model

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo

/**
 * The current account as one view, whether it is a plain or a multi-contract account.
 */
data class UnifiedAccountInfo(
    val accountId: String,
    val accountName: String,
    val storeInfo: StoreInfo?,
    val hasMultipleAccounts: Boolean,
    val isABIStore: Boolean
)
