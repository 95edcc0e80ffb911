/*
 * Source of the browse settings and service URLs; BreadcrumbsRepositoryImpl takes its breadcrumbs
 * endpoint from getEndpoints on each call.
 */
package com.dranero.android.beesdatasource.datasource.browse.providers

import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.BrowseConfigs
import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.BrowseEndpoints

interface BrowseFirebaseRemoteConfigProvider {
    fun getConfigs(): BrowseConfigs
    fun getEndpoints(): BrowseEndpoints
}
