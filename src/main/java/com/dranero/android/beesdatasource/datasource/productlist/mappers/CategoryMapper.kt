/*
 * Maps a CategoryDTO and all its sub-categories into the domain Category for V1 answers.
 */
package com.dranero.android.beesdatasource.datasource.productlist.mappers

import com.dranero.android.beesdatasource.datasource.category.models.Category
import com.dranero.android.beesdatasource.datasource.category.models.Image
import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.productlist.dto.CategoryDTO

/** V1 categories carry their picture as the main image. */
class CategoryMapper : DataRemoteMapper<CategoryDTO, Category>() {
    /**
     * This recurses through categories, so every level of the tree is mapped. A null sub-category
     * list stays null, and a null image gives no Image object.
     */
    override fun toDomain(data: CategoryDTO): Category = Category(
        categoryId = data.id,
        name = data.name,
        image = data.image?.let { Image(mainImageURL = it) },
        categories = data.categories?.map { toDomain(it) },
        hasSubCategories = data.hasSubCategories,
        vendorIds = data.vendorIds,
        type = data.type,
        link = data.link
    )
}
