/*
 * Joins the remote-config breadcrumbs endpoint, the current account and the caller's ids into one
 * service call, wrapped in a cold flow.
 */
package com.dranero.android.beesdatasource.datasource.breadcrumbs.repository

import com.dranero.android.beesdatasource.datasource.breadcrumbs.model.Breadcrumb
import com.dranero.android.beesdatasource.datasource.breadcrumbs.providers.BreadcrumbsService
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads the breadcrumbs endpoint of the browse configuration for the current account.
 */
class BreadcrumbsRepositoryImpl(
    private val breadcrumbsService: BreadcrumbsService,
    private val browseFirebaseRemoteConfigProvider: BrowseFirebaseRemoteConfigProvider,
    private val userRepository: UserRepository,
) : BreadcrumbsRepository {

    /**
     * Nothing runs until collection; each collection rereads the endpoint and account, calls the
     * service once and emits its one list, and service errors reach the collector.
     */
    override fun findBreadcrumbs(platformId: String, categoryId: String): Flow<List<Breadcrumb>?> = flow {
        // A null account id becomes an empty accountId header rather than failing.
        emit(
            breadcrumbsService.findBreadcrumbs(
                endpoint = browseFirebaseRemoteConfigProvider.getEndpoints().breadcrumbs,
                accountId = userRepository.getCurrentAccountId().orEmpty(),
                platformId = platformId,
                categoryId = categoryId,
            )
        )
    }
}
