/*
 * Maps a catalog category response DTO to the domain model, converting its category through the
 * injected CategoryMapper and its pagination fields into an ItemMeta.
 */
package com.dranero.android.browsedata.productpage.category.mapper

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.browsedata.productpage.category.dto.CatalogCategoryResponseDTO
import com.dranero.android.browsedomain.categories.models.CatalogCategoryResponse
import unnamed.ItemMeta

class CatalogCategoryResponseMapper(private val categoryMapper: CategoryMapper) :
    DataRemoteMapper<CatalogCategoryResponseDTO, CatalogCategoryResponse?>() {

    override fun toDomain(data: CatalogCategoryResponseDTO): CatalogCategoryResponse? {
        val category = data?.let { categoryMapper.toDomain(it.category) }
        // Pagination is kept only when page, size, totalPages, totalElements and hasNext are all
        // non-null, so one missing field makes the whole ItemMeta null rather than partly filled.
        val pagination = data?.pagination?.let {
            val page = it.page?.toInt()
            val size = it.size?.toInt()
            val totalPages = it.totalPages?.toInt()
            val totalElements = it.totalElements?.toInt()
            val hasNext = it.hasNext
            val isNull = page == null || size == null || totalPages == null || totalElements == null || hasNext == null
            if (isNull) null else
                ItemMeta(page, size, totalPages, totalElements, hasNext)


        }
        // The response is still built when pagination is null.
        return data?.let { CatalogCategoryResponse(category, pagination) }
    }
}
