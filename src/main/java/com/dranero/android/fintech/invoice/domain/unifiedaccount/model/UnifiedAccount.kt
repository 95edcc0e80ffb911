/*
 * This is the common account shape built from either a single or a multi-contract account, and it
 * is Serializable.
 */
package com.dranero.android.fintech.invoice.domain.unifiedaccount.model

import java.io.Serializable

data class UnifiedAccount(
    val accountId: String,
    val vendorId: String?,
    val displayName: String,
    val customerAccountId: String,
    val vendorList: List<String>
) : Serializable
