/*
 * Turns a category answer into CatalogCategoryResponse with CategoryMapperV3, so the picture lands
 * in imageUrl; pagination passes through unchanged.
 */
package com.dranero.android.beesdatasource.datasource.productlist.mappers

import com.dranero.android.beesdatasource.datasource.productlist.dto.CatalogCategoryResponseDTO
import com.dranero.android.beesdatasource.datasource.productlist.providers.category.CatalogCategoryResponse

class CatalogCategoryResponseMapperV3(private val categoryMapper: CategoryMapperV3) {
    /**
     * A null answer gives null; a missing category leaves only the pagination.
     */
    fun toDomain(data: CatalogCategoryResponseDTO?): CatalogCategoryResponse? = data?.let {
        CatalogCategoryResponse(it.category?.let { category -> categoryMapper.toDomain(category) }, it.pagination)
    }
}
