package com.dranero.android.beesdatasource.datasource.credit.domain.models.credit

import com.google.gson.annotations.SerializedName

/** The account's credit lines, one a seller. */
data class Credits(@SerializedName("data") val data: List<CreditData> = emptyList())

/** One seller's credit with the account: its limit (total), what is used (balance), overdue and left (available). */
data class CreditData(
    @SerializedName("contractId") val contractId: String? = null,
    @SerializedName("vendor") val vendor: CreditVendor? = null,
    @SerializedName("total") val total: Double? = null,
    @SerializedName("available") val available: Double? = null,
    @SerializedName("balance") val balance: Double? = null,
    @SerializedName("consumption") val consumption: Double? = null,
    @SerializedName("overdue") val overdue: Double? = null,
    @SerializedName("paymentTerms") val paymentTerms: String? = null
)

data class CreditVendor(
    @SerializedName("vendorId") val vendorId: String? = null,
    @SerializedName("displayName") val displayName: String? = null
)
