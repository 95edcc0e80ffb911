/*
 * Declares the category fetch for V1 and V3, each returning a flow of the mapped answer.
 */
package com.dranero.android.beesdatasource.datasource.productlist.providers.category

import kotlinx.coroutines.flow.Flow

interface CategoryRemoteProvider {
    fun getCategoryAsync(categoryId: String, header: CategoryHeader, url: String, query: Map<String, String>): Flow<CatalogCategoryResponse?>

    /**
     * This differs from the V1 call only in its header type, which carries the country alone.
     */
    fun getCategoryAsyncV3(categoryId: String, header: CategoryHeaderV3, url: String, query: Map<String, String>): Flow<CatalogCategoryResponse?>
}
