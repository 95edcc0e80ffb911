/*
 * Holds an optional account id and store id, both defaulting to null.
 */
package com.dranero.android.browsedata.accountrelationship

data class AccountRelationshipBody(
    var accountId: String?= null,
    var storeId: String? = null
)
