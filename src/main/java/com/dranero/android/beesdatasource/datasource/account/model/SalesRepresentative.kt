/*
 * A sales representative whose supervisor, if any, is another representative of the same shape.
 */
package com.dranero.android.beesdatasource.datasource.account.model

data class SalesRepresentative(
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val supervisor: SalesRepresentative? = null
)
