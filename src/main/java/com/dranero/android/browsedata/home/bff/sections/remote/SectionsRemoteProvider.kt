package com.dranero.android.browsedata.home.bff.sections.remote

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import unnamed.SectionsDto
import unnamed.SectionsQuery
import unnamed.SectionsService

class SectionsRemoteProvider(
    private val sectionsService: SectionsService,
    private val browseFirebase: BrowseFirebaseRemoteConfigProvider
) {
    /**
     * Issues one request per call; the URL comes from remote config, so a config change redirects
     * the next call.
     */
    suspend fun getAllSections(query: SectionsQuery): SectionsDto? {
        val response = sectionsService.getSections(browseFirebase.endpoints.homeBff, query.toMap())
        // Retrofit returns null here for a non-2xx status instead of throwing.
        return response.body()
    }
}
