/*
 * Fetches categories narrowed by request type, entry point, order id and account id, then maps the
 * resource to form models. Unlike the first category repository, it does no analytics tracking or
 * logging.
 */
package com.dranero.android.crs.repository.dynamicforms

import com.dranero.android.crs.data.datasource.dynamicforms.DynamicFormsCategoryNetworkDataSourceV2
import unnamed.CategoryResult
import unnamed.toFormModel
import unnamed.Resource
import unnamed.mapResource

class DynamicFormsCategoryRepositoryV2(
    private val networkDataSource: DynamicFormsCategoryNetworkDataSourceV2
) : BaseRepository() {

    suspend fun getCategories(
        requestType: String,
        entryPoint: String,
        orderId: String,
        accountId: String
    ): Resource<CategoryResult> {
        val result = networkDataSource.fetchCategories(requestType, entryPoint, orderId, accountId)
        return result.mapResource { it.toFormModel() }
    }
}
