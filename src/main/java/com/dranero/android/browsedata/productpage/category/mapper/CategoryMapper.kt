/*
 * Turns a category DTO into the domain Category, recursing into sub-categories. name becomes
 * label, and every other field keeps its name.
 */
package com.dranero.android.browsedata.productpage.category.mapper

import com.dranero.android.browsedata.productpage.category.dto.CategoryDTO
import com.dranero.android.browsedomain.categories.models.Category

class CategoryMapper {
    /**
     * A null DTO gives null. A null sub-category list stays null, and null entries inside it are
     * dropped through mapNotNull.
     */
    fun toDomain(data: CategoryDTO?): Category? = data?.let {
        Category(
            id = it.id,
            label = it.name,
            image = it.image,
            categories = it.categories?.mapNotNull(::toDomain),
            hasSubCategories = it.hasSubCategories,
            vendorIds = it.vendorIds
        )
    }
}
