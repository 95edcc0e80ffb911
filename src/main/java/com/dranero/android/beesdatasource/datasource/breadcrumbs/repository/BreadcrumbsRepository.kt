/*
 * Contract for loading a category's breadcrumb trail as a flow, for a given platform.
 */
package com.dranero.android.beesdatasource.datasource.breadcrumbs.repository

import com.dranero.android.beesdatasource.datasource.breadcrumbs.model.Breadcrumb
import kotlinx.coroutines.flow.Flow

interface BreadcrumbsRepository {
    fun findBreadcrumbs(platformId: String, categoryId: String): Flow<List<Breadcrumb>?>
}
