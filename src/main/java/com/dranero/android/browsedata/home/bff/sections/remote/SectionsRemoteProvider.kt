/*
 * Fetches the home sections from a remote API, passing the home endpoint from remote configuration
 * and the query as a map, and returns the response body.
 */
package com.dranero.android.browsedata.home.bff.sections.remote

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import unnamed.SectionsDTO
import unnamed.SectionsQuery
import unnamed.SectionsApi

class SectionsRemoteProvider(
    private val sectionsService: SectionsApi,
    private val browseFirebase: BrowseFirebaseRemoteConfigProvider
) {
    suspend fun getAllSections(query: SectionsQuery): SectionsDTO? {
        // Nothing here checks the status, so a missing body comes back as null.
        val response = sectionsService.getSections(browseFirebase.getEndpoints().homeBff, query.toMap())
        return response.body()
    }
}
