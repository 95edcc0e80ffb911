/*
 * Retrofit definition of the relationships search POST. The path segment is inserted unencoded, so
 * a configured prefix containing slashes stays intact.
 */
package com.dranero.android.browsedata.accountrelationship

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface AccountRelationshipsService {

    @POST("{path}/accounts/relationships/search")
    suspend fun getAccountRelationships(
        @Path(value = "path", encoded = true) path: String,
        @Body params: AccountRelationshipBody,
        @QueryMap query: Map<String, @JvmSuppressWildcards String>
    ): ContentDTO
}
