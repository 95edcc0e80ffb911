/*
 * Wraps one remote category request in a cold Flow. The header object becomes a map, the service
 * is called with it and the other arguments, and the raw result is passed through the mapper to
 * become the domain response.
 */
package com.dranero.android.browsedata.productpage.category

import com.dranero.android.browsedata.productpage.category.extensions.toMap
import com.dranero.android.browsedata.productpage.category.mapper.CatalogCategoryResponseMapper
import com.dranero.android.browsedomain.categories.CategoryHeader
import com.dranero.android.browsedomain.categories.models.CatalogCategoryResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CategoryRemoteProviderImpl(
    private val remoteService: CategoryService,
    private val mapper: CatalogCategoryResponseMapper
) : CategoryRemoteProvider {

    override fun getCategory(
        categoryId: String,
        header: CategoryHeader,
        url: String,
        query: Map<String, String>
    ): Flow<CatalogCategoryResponse?> = flow {
        // Nothing runs until the flow is collected, and each collection repeats the call and emits
        // exactly one value. Any exception from the service or mapper reaches the collector.
        emit(
            mapper.toDomain(
                remoteService.getCategory(
                    headers = header.toMap(),
                    url = url,
                    categoryId = categoryId,
                    query = query
                )
            )
        )
    }
}
