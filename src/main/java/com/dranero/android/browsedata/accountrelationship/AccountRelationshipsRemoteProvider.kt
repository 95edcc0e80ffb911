/*
 * Contract for fetching raw account relationship content using query parameters.
 */
package com.dranero.android.browsedata.accountrelationship

interface AccountRelationshipsRemoteProvider {

    suspend fun getAccountRelationships(query: Map<String, String>): ContentDTO
}
