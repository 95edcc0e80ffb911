/*
 * Turns home-section requests into cold flows: each function builds a query for one account and
 * store, calls the remote provider once, maps the possibly null response to a domain type and
 * emits that one value. The three functions differ only in the section filter they send and the
 * mapper they apply; the all-sections call sends no filter. The work runs on the injected
 * dispatcher through flowOn, and nothing is cached, so each collection starts a new request.
 */
package com.dranero.android.browsedata.home.bff.sections.repository

import com.dranero.android.browsedata.home.bff.sections.remote.SectionsRemoteProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.CatalogItemList
import unnamed.CollectionsGroup
import unnamed.CoroutineDispatchers
import unnamed.Sections
import unnamed.SectionsQuery
import unnamed.StoreDataSource
import unnamed.toCatalogData
import unnamed.toCatalogItemList
import unnamed.toProductDetail

class SectionsRepositoryImpl(private val dispatcher: CoroutineDispatchers, private val remote: SectionsRemoteProvider) :
    StoreDataSource {

    override fun getCollectionsSection(
        accountId: String,
        storeId: String,
        multiContract: Boolean,
    ): Flow<CollectionsGroup> = flow {
        val response = remote.getAllSections(
            SectionsQuery(
                accountId = accountId,
                storeId = storeId,
                multiContract = multiContract,
                filterSections = "collection_pages",
            ),
        )
        // The response may be null, and the mapper receives it as is.
        emit(response.toProductDetail())
    }.flowOn(dispatcher.dispatcher)

    override fun getCategoriesSection(
        accountId: String, storeId: String, multiContract: Boolean, pricelessItems: Boolean
    ): Flow<CatalogItemList> = flow {
        // Only this query sets pricelessResponseAllowed; the other two leave it at the
        // SectionsQuery default.
        val response = remote.getAllSections(
            SectionsQuery(
                accountId = accountId,
                storeId = storeId,
                multiContract = multiContract,
                filterSections = "all_categories",
                pricelessResponseAllowed = pricelessItems,
            ),
        )
        emit(response.toCatalogItemList())
    }.flowOn(dispatcher.dispatcher)

    override fun getAllSections(accountId: String, storeId: String, multiContract: Boolean): Flow<Sections> = flow {
        val response = remote.getAllSections(
            SectionsQuery(
                accountId = accountId,
                storeId = storeId,
                multiContract = multiContract,
            ),
        )
        emit(response.toCatalogData())
    }.flowOn(dispatcher.dispatcher)
}
