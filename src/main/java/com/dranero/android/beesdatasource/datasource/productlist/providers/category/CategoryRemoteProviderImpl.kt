/*
 * Fetches a category through CategoryService and maps the answer into CatalogCategoryResponse,
 * using one mapper for V1 and another for V3. Both calls turn their header into a map with toMap,
 * which leaves out null values. Each call hands its query map straight to the service.
 */
package com.dranero.android.beesdatasource.datasource.productlist.providers.category

import com.dranero.android.beesdatasource.datasource.productlist.mappers.CatalogCategoryResponseMapper
import com.dranero.android.beesdatasource.datasource.productlist.mappers.CatalogCategoryResponseMapperV3
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flows: each collection makes one request and emits its mapped answer; errors of the service
 * reach the collector.
 */
class CategoryRemoteProviderImpl(
    private val service: CategoryService,
    private val mapper: CatalogCategoryResponseMapper,
    private val mapperV3: CatalogCategoryResponseMapperV3
) : CategoryRemoteProvider {

    override fun getCategoryAsync(
        categoryId: String,
        header: CategoryHeader,
        url: String,
        query: Map<String, String>
    ): Flow<CatalogCategoryResponse?> = flow {
        // Collecting the flow runs the request, and a null answer emits null rather than nothing.
        emit(mapper.toDomain(service.getCategory(url, header.toMap(), categoryId, query)))
    }

    override fun getCategoryAsyncV3(
        categoryId: String,
        header: CategoryHeaderV3,
        url: String,
        query: Map<String, String>
    ): Flow<CatalogCategoryResponse?> = flow {
        // This makes the same service call as V1; only the header and the mapper differ, so the
        // picture lands in imageUrl.
        emit(mapperV3.toDomain(service.getCategory(url, header.toMap(), categoryId, query)))
    }
}
