/*
 * Pairs a sub-client's pocName and taxId, each defaulting to its own field name.
 */
package com.dranero.android.checkout.entity.subClient

data class SubClientsAccountInfo(
    val pocName: String = "pocName",
    val taxId: String = "taxId"
)
