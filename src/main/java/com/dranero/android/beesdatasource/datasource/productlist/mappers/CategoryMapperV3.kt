/*
 * Maps a CategoryDTO tree into the domain Category for V3 answers.
 */
package com.dranero.android.beesdatasource.datasource.productlist.mappers

import com.dranero.android.beesdatasource.datasource.category.models.Category
import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.productlist.dto.CategoryDTO

/** V3 categories carry their picture as a plain URL. */
class CategoryMapperV3 : DataRemoteMapper<CategoryDTO, Category>() {
    /**
     * The fields match CategoryMapper except the image, which is set as given into imageUrl. The
     * recursion maps every sub-category level, and null lists stay null.
     */
    override fun toDomain(data: CategoryDTO): Category = Category(
        categoryId = data.id,
        name = data.name,
        imageUrl = data.image,
        categories = data.categories?.map { toDomain(it) },
        hasSubCategories = data.hasSubCategories,
        vendorIds = data.vendorIds,
        type = data.type,
        link = data.link
    )
}
