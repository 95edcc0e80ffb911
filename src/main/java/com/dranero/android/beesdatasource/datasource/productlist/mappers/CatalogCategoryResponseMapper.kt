/*
 * Turns a V1 category answer into CatalogCategoryResponse with CategoryMapper and passes
 * pagination through unchanged.
 */
package com.dranero.android.beesdatasource.datasource.productlist.mappers

import com.dranero.android.beesdatasource.datasource.productlist.dto.CatalogCategoryResponseDTO
import com.dranero.android.beesdatasource.datasource.productlist.providers.category.CatalogCategoryResponse

class CatalogCategoryResponseMapper(private val categoryMapper: CategoryMapper) {
    /**
     * A null answer gives null; a missing category still gives a response.
     */
    fun toDomain(data: CatalogCategoryResponseDTO?): CatalogCategoryResponse? = data?.let {
        CatalogCategoryResponse(it.category?.let { category -> categoryMapper.toDomain(category) }, it.pagination)
    }
}
