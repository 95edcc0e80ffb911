/*
 * Fetches a category and its pagination from a remote provider, filling in any header and query
 * values the caller left empty from the current user account and the device locale. Both
 * getCategoryAsync overloads return cold flows, so these lookups run again each time a flow is
 * collected, before the remote call. The endpoint URLs come from the remote-config provider, and
 * each remote response is reduced to a category and pagination pair.
 */
package com.dranero.android.beesdatasource.datasource.productlist.providers.category

import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.BrowseConfigs
import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.BrowseEndpoints
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.category.models.Category
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.productlist.model.PaginationInfoV3
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class CategoryRepositoryImpl constructor(
    private val remote: CategoryRemoteProvider,
    private val browseFirebase: BrowseFirebaseRemoteConfigProvider,
    private val userRepository: UserRepository,
    private val configurationRepository: BeesConfigurationRepository,
) : CategoryRepository {

    /**
     * Read from the remote-config provider on every access, not cached, and supplies the endpoint
     * each overload below passes to the remote call.
     */
    override val configs: BrowseConfigs
        get() = browseFirebase.getConfigs()

    override val endpoints: BrowseEndpoints
        get() = browseFirebase.getEndpoints()

    /**
     * Takes only the first emission of the current account, so later account changes do not reach
     * a request already started; null when there is no account.
     */
    private suspend fun getAccountId(): String? = userRepository.getCurrentAccount().map { it?.accountId }.first()

    private fun getCountry(): String = configurationRepository.getLocale().country ?: ""

    suspend fun getMultiContractAccountId(): String = userRepository.getCurrentMultiContractAccount().first()?.accountId ?: ""

    private suspend fun getStoreId(): String? = userRepository.getCurrentMultiContractAccount().map { it?.storeInfo?.currentStore?.id }.first()

    override fun getCategoryAsync(
        categoryId: String,
        header: CategoryHeader,
        query: CategoryQuery,
    ): Flow<Pair<Category?, PaginationInfoV3?>> = flow {
        // Values the caller supplies win, and only missing ones are looked up. The country is
        // uppercased, so a locale country "br" becomes "BR".
        val responseHeader = CategoryHeader(
            accountId = header.accountId ?: getAccountId(),
            country = header.country ?: getCountry().uppercase(),
            authorization = header.authorization,
        )
        emitAll(
            remote.getCategoryAsync(categoryId, responseHeader, endpoints.categories, query.toMap())
                .map {
                    // A null response is still emitted, as Pair(null, null).
                    Pair(it?.category, it?.pagination)
                },
        )
    }

    override fun getCategoryAsync(
        categoryId: String,
        header: CategoryHeaderV3,
        query: CategoryQueryV3,
    ): Flow<Pair<Category?, PaginationInfoV3?>> = flow {
        // Unlike the other overload, the locale country is passed as is, without uppercasing.
        val responseHeader = CategoryHeaderV3(
            country = header.country ?: getCountry(),
        )

        // accountId always replaces whatever the query held, while storeId is filled only when
        // absent; version is always set to "2".
        val responseQuery = query.copy(
            accountId = getMultiContractAccountId(),
            storeId = query.storeId ?: getStoreId(),
            version = "2",
        )

        emitAll(
            remote.getCategoryAsyncV3(categoryId, responseHeader, endpoints.categoriesV3, responseQuery.toMap())
                .map {
                    Pair(it?.category, it?.pagination)
                },
        )
    }
}
