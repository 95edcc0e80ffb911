/*
 * Gson models of the contracts response. A Contract lists its vendor's representatives, and each
 * Representative may carry one Supervisor. Every field defaults to null, so a key missing from the
 * JSON reads as null. The JSON list "representatives" fills the property named representative.
 */
package com.dranero.android.beesdatasource.datasource.contract.models

import com.google.gson.annotations.SerializedName

/**
 * An account's contract with one vendor: the vendor's ids of the account, its representatives and
 * where it is delivered from.
 */
data class Contract(
    @SerializedName("vendorId") val vendorId: String? = null,
    @SerializedName("customerAccountId") val customerAccountId: String? = null,
    @SerializedName("vendorAccountId") val vendorAccountId: String? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("deliveryCenterId") val deliveryCenterId: String? = null,
    @SerializedName("subSegment") val subSegment: String? = null,
    @SerializedName("representatives") val representative: List<Representative>? = null
)

/**
 * A representative of the vendor for the account, with contact data and an optional supervisor.
 */
data class Representative(
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("supervisor") val supervisor: Supervisor? = null
)

/**
 * The representative's supervisor, with the same contact fields and no further nesting.
 */
data class Supervisor(
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null
)
