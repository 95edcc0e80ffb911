/*
 * Builds category requests from user and configuration state and exposes the results as a cold
 * Flow of category and pagination pairs. On each collection, getCategories reads the locale
 * country for the header. It fills the account and store ids from the current multi-contract
 * account, takes the endpoint from remote config, and delegates to the remote provider. Country
 * and endpoints are read again on every access, not cached.
 */
package com.dranero.android.browsedata.productpage.category

import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.BrowseEndpoints
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.browsedata.productpage.category.extensions.toMap
import com.dranero.android.browsedomain.categories.CategoryHeader
import com.dranero.android.browsedomain.categories.CategoryQuery
import com.dranero.android.browsedomain.categories.models.CatalogCategoryResponse
import com.dranero.android.browsedomain.categories.models.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import unnamed.CategoriesRepository
import unnamed.ItemMeta

class CategoryRepositoryImpl(
    private val remote: CategoryRemoteProvider,
    private val browseFirebase: BrowseFirebaseRemoteConfigProvider,
    private val userRepository: UserRepository,
    private val configurationRepository: BeesConfigurationRepository,
) : CategoriesRepository {

    /**
     * A null locale country becomes an empty string, so the header is always built.
     */
    private val country: String
        get() = configurationRepository.getLocale().country ?: ""

    private val endpoints: BrowseEndpoints
        get() =
            browseFirebase.getEndpoints()

    /**
     * Takes only the first emission of the account flow, so later account changes do not affect a
     * request already started.
     */
    private suspend fun getStoreId(): String? {
        return userRepository.getCurrentMultiContractAccount()
            .map { it?.storeInfo?.currentStore?.id }
            .first()
    }

    override fun getCategories(categoryId: String, query: CategoryQuery): Flow<Pair<Category?, ItemMeta?>> =
        flow {
            val header = CategoryHeader(country)
            // The store id lookup runs only when the caller gave none, because the elvis operator
            // short-circuits. itemsPerPage is always replaced with "2", whatever the caller
            // passed.
            val remoteQuery = query.copy(
                multiContractAccountId = getMultiContractAccountId(),
                storeId = query.storeId ?: getStoreId(),
                itemsPerPage = "2"
            )

            val fetchCategory: Flow<CatalogCategoryResponse?> = remote.getCategory(
                categoryId = categoryId,
                header = header,
                url = endpoints.categoriesV3,
                query = remoteQuery.toMap()
            )

            // A null response still emits a Pair of two nulls rather than emitting nothing.
            emitAll(fetchCategory.map {
                Pair(it?.category, it?.pagination)
            })
        }

    /**
     * Collects the account flow separately from getStoreId, so one request can read it twice. A
     * missing account or account id yields an empty string.
     */
    suspend fun getMultiContractAccountId(): String {
        val data = userRepository.getCurrentMultiContractAccount().first()
        return data?.accountId ?: ""
    }
}
