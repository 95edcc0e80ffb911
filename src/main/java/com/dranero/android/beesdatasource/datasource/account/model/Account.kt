package com.dranero.android.beesdatasource.datasource.account.model

/**
 * A point of sale (POC) account of the user with one vendor.
 */
data class Account(
    val accountId: String,
    val name: String? = null,
    val customerAccountId: String? = null,
    val deliveryCenterId: String? = null,
    val segment: String? = null,
    val subSegment: String? = null,
    val taxId: String? = null,
    val vendorAccountId: String? = null,
    val vendorId: String? = null,
    val vendor: Vendor? = null,
    val liquorLicense: LiquorLicense? = null,
    val salesRepresentative: SalesRepresentative? = null,
    val representatives: List<SalesRepresentative>? = null
) {
    /** A POC of the brewer itself, not of a partner store. */
    val isAbiPoc: Boolean get() = vendor?.vendorParticipation?.partnerStore.isNullOrEmpty()
}
