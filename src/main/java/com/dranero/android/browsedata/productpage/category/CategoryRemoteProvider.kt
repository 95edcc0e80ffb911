/*
 * Gives a category page as a flow that may emit null, built from a category id, headers, a URL and
 * a query map.
 */
package com.dranero.android.browsedata.productpage.category

import com.dranero.android.browsedomain.categories.CategoryHeader
import com.dranero.android.browsedomain.categories.models.CatalogCategoryResponse
import kotlinx.coroutines.flow.Flow

interface CategoryRemoteProvider {
    fun getCategory(
        categoryId: String,
        header: CategoryHeader,
        url: String,
        query: Map<String, String>
    ): Flow<CatalogCategoryResponse?>
}
