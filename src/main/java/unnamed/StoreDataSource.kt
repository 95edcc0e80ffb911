/*
 * Exposes a store's catalog as Flows for an account and store: collections, categories (with a
 * priceless-items flag) or all sections together.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface StoreDataSource {

    fun getCollectionsSection(
        accountId: String,
        storeId: String,
        multiContract: Boolean
    ): Flow<CollectionsGroup>

    fun getCategoriesSection(
        accountId: String,
        storeId: String,
        multiContract: Boolean,
        pricelessItems: Boolean
    ): Flow<CatalogItemList>

    fun getAllSections(
        accountId: String,
        storeId: String,
        multiContract: Boolean
    ): Flow<Sections>
}
