/*
 * Converts a search category DTO into the SearchCategories model by copying its name, id, image
 * and image alt text unchanged; converting whole lists comes from the DataListRemoteMapper base
 * class.
 */
package com.dranero.android.beesdatasource.datasource.search.mappers

import com.dranero.android.beesdatasource.datasource.common.DataListRemoteMapper
import com.dranero.android.beesdatasource.datasource.search.dto.SearchCategoriesDTO
import com.dranero.android.beesdatasource.datasource.search.model.SearchCategories

class SearchCategoriesMapper : DataListRemoteMapper<SearchCategoriesDTO, SearchCategories>() {

    override fun toDomain(data: SearchCategoriesDTO): SearchCategories {
        return SearchCategories(
            categoryName = data.categoryName,
            categoryId = data.categoryId,
            imageAltText = data.imageAltText,
            image = data.image
        )
    }
}
