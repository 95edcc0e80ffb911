package com.dranero.android.beesdatasource.datasource.category.repository

import com.dranero.android.beesdatasource.datasource.category.models.CategoryList
import kotlinx.coroutines.flow.Flow

interface CategoryRepository {

    /** The categories of the current account's home on a platform ("MOBILE"). */
    fun listCategoriesAsync(platform: String): Flow<CategoryList>

    /** The categories of a store's home on a platform, with or without the priceless items' ones. */
    fun listCategoriesByStoreIdAsync(storeId: String, platform: String, showPricelessItems: Boolean): Flow<CategoryList>
}
