/*
 * Shared search repository logic that concrete search sources extend: it keeps a capped,
 * case-insensitive search history in the local database and reads the country, account id and
 * promo setting that requests need. Subclasses supply the endpoint and the product search itself.
 * The history cap and the promo setting are read from remote config on every use, so changes take
 * effect without rebuilding the repository.
 */
package com.dranero.android.beesdatasource.datasource.search.repository

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.beesdatasource.datasource.search.providers.database.SearchHistoryDatabaseProvider
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import java.util.Date

abstract class SearchProductRepositoryAbstract(
    private val firebaseProvider: BrowseFirebaseRemoteConfigProvider,
    private val beesConfiguration: BeesConfigurationRepository,
    private val userRepository: UserRepository,
    private val searchHistoryDatabaseProvider: SearchHistoryDatabaseProvider
) : SearchProductRepository {

    /**
     * Each subclass decides where its search requests go.
     */
    abstract override fun getEndpoint(): String

    @Suppress("LongParameterList")
    override fun findProductsByBrandAsync(
        query: String?,
        page: Int,
        sortBy: ShopexSortBy,
        pageSize: Int,
        shopexFilters: ShopexFilters?,
        categoryId: String?,
        storeId: String?,
        includeNarcotic: String?,
        showProductsFromAllStores: Boolean,
        pricelessResponseAllowed: Boolean,
        itemFromAnyStore: Boolean
    ): Flow<SearchProductsPage> {
        // Brand search has no behaviour at this level; the returned flow completes without
        // emitting any page unless a subclass overrides it.
        return emptyFlow()
    }

    @Suppress("LongParameterList")
    abstract override fun findProductsAsync(
        query: String?,
        page: Int,
        sortBy: ShopexSortBy,
        pageSize: Int,
        shopexFilters: ShopexFilters?,
        categoryId: String?,
        storeId: String?,
        includeNarcotic: String?,
        showProductsFromAllStores: Boolean,
        pricelessResponseAllowed: Boolean,
        itemFromAnyStore: Boolean,
        isCategoriesAllowed: Boolean
    ): Flow<SearchProductsPage>

    /**
     * Passes the database flow through unchanged, so observers see later inserts, timestamp
     * updates and deletions.
     */
    override fun getAllSearchHistory() = searchHistoryDatabaseProvider.getAllSearchHistory()

    override suspend fun insertTermOnSearchHistory(term: String) {
        // Takes one snapshot of the history before anything is written; the size check below
        // counts only records that existed before this insert.
        val allRecords = searchHistoryDatabaseProvider.getAllSearchHistory().first()
        val finalTerm = term.trim()
        // Matching trims the new term and ignores case, so "Beer " and "beer" share one record.
        val termExists = allRecords.find { it.term.equals(finalTerm, ignoreCase = true) }
        // A repeated term gets a new timestamp in place of a duplicate row.
        if (termExists != null) {
            searchHistoryDatabaseProvider.updateTimestamp(termExists.id, Date().time)
        } else {
            searchHistoryDatabaseProvider.insert(finalTerm)
            // Once the history reaches the configured size, drop the records past that limit
            val recentSearchesListSize = firebaseProvider.getConfigs().recentSearchesListSize
            // Example: with a limit of 10 and 10 stored records, the new term makes 11, and the
            // timestamp of the snapshot record at index 9 is handed to deleteOldRecords.
            if (allRecords.size >= recentSearchesListSize) {
                val lastTimestamp = allRecords[recentSearchesListSize - 1].timestamp
                searchHistoryDatabaseProvider.deleteOldRecords(lastTimestamp)
            }
        }
    }

    override suspend fun deleteTermFromSearchHistory(id: Int) {
        searchHistoryDatabaseProvider.delete(id)
    }

    override fun getCountry(): String {
        // Falls back to an empty string when the configured locale has no country.
        return beesConfiguration.getLocale().country.orEmpty()
    }

    override suspend fun getAccountId(): String {
        // Falls back to an empty string when no current account id is available.
        return userRepository.getCurrentAccountId().orEmpty()
    }

    private val isPromoFusionV2Enabled: Boolean
        get() = firebaseProvider.getConfigs().promoFusionV2Enabled

    /**
     * Re-evaluated on every access, so each request reflects the current remote config value.
     */
    val promoFusionVersion: String
        get() = if (isPromoFusionV2Enabled) "V2" else "V1"
}
