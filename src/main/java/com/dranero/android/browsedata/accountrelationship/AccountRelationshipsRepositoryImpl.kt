/*
 * Supplies relationship items as a cold flow. On collection it queries the remote provider with
 * the configured locale's country, maps the response to domain items and emits a single list.
 */
package com.dranero.android.browsedata.accountrelationship

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.RelationshipItem
import unnamed.RelationshipSearchSource

class AccountRelationshipsRepositoryImpl(
    private val accountRelationshipsRemoteProvider: AccountRelationshipsRemoteProvider,
    private val beesConfiguration: BeesConfigurationRepository,
    private val relationshipsMapper: RelationshipsMapper
) : RelationshipSearchSource {

    /**
     * Falls back to an empty string when the locale has no country.
     */
    val country: String
        get() = beesConfiguration.getLocale().country.orEmpty()

    override suspend fun searchRelationships(): Flow<List<RelationshipItem>> {
        // Nothing is fetched until the flow is collected, and each collection repeats the request.
        // A failing request surfaces as an exception to the collector.
        return flow {
            val relationships = accountRelationshipsRemoteProvider.getAccountRelationships(
                query = AccountRelationshipQuery(
                    country = country
                ).toMap()
            )

            emit(relationshipsMapper.toDomain(relationships))
        }
    }
}
