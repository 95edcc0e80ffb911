/*
 * Both flows are cold: each collection makes one request and emits its single result, and a failed
 * request surfaces as an exception to the collector.
 */
package com.dranero.android.beesdatasource.datasource.category.repository

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.category.models.CategoryList
import com.dranero.android.beesdatasource.datasource.category.providers.CategoryService
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads the categories endpoint of the browse configuration and the current account on each
 * collection.
 */
class CategoryRepositoryImpl(
    private val categoryService: CategoryService,
    private val browseFirebaseRemoteConfigProvider: BrowseFirebaseRemoteConfigProvider,
    private val userRepository: UserRepository,
) : CategoryRepository {

    /**
     * Passes nulls so that the query carries only the platform.
     */
    override fun listCategoriesAsync(platform: String): Flow<CategoryList> = flow {
        emit(list(platform, null, null))
    }

    override fun listCategoriesByStoreIdAsync(storeId: String, platform: String, showPricelessItems: Boolean): Flow<CategoryList> = flow {
        emit(list(platform, storeId, showPricelessItems))
    }

    /**
     * Reads the endpoint and account id per request; a missing account id is sent as an empty
     * header, and Retrofit leaves out null storeId and showPricelessItems query parameters, as
     * listCategoriesAsync passes them.
     */
    private suspend fun list(platform: String, storeId: String?, showPricelessItems: Boolean?): CategoryList =
        categoryService.listCategories(
            endpoint = browseFirebaseRemoteConfigProvider.getEndpoints().categories,
            accountId = userRepository.getCurrentAccountId().orEmpty(),
            platform = platform,
            storeId = storeId,
            showPricelessItems = showPricelessItems,
        )
}
