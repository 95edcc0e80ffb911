/*
 * Declares how a category is read: the shared browse configs and endpoints from remote config, and
 * two getCategoryAsync overloads, one for the V1 header and query types and one for the V3 types.
 */
package com.dranero.android.beesdatasource.datasource.productlist.providers.category

import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.BrowseConfigs
import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.BrowseEndpoints
import com.dranero.android.beesdatasource.datasource.category.models.Category
import com.dranero.android.beesdatasource.datasource.productlist.model.PaginationInfoV3
import kotlinx.coroutines.flow.Flow

/**
 * A catalogue category with one page of its sub-categories (V1 or V3 service).
 */
interface CategoryRepository {
    val configs: BrowseConfigs
    val endpoints: BrowseEndpoints

    /**
     * The compiler picks the overload from the header and query types, and either half of the
     * emitted pair may be null.
     */
    fun getCategoryAsync(
        parentId: String,
        categoryHeader: CategoryHeader,
        query: CategoryQuery
    ): Flow<Pair<Category?, PaginationInfoV3?>>

    fun getCategoryAsync(
        parentId: String,
        categoryHeader: CategoryHeaderV3,
        query: CategoryQueryV3
    ): Flow<Pair<Category?, PaginationInfoV3?>>
}
