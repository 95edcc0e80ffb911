/*
 * A vendor of an account, with an optional participation block that drives Account.isAbiPoc.
 */
package com.dranero.android.beesdatasource.datasource.account.model

data class Vendor(
    val id: String? = null,
    val vendorId: String? = null,
    val name: String? = null,
    val displayName: String? = null,
    val thumbnailUrl: String? = null,
    val vendorParticipation: VendorParticipation? = null
)
