/*
 * Sets the contract for fetching mobile CMS banners: helpers supply the account, the locale and
 * the configured endpoints, and two listing calls return banner flows.
 */
package com.dranero.android.beesdatasource.datasource.cms.page.repository

import com.dranero.android.beesdatasource.datasource.cms.page.models.CmsBannersResponse
import kotlinx.coroutines.flow.Flow

interface CmsPageRepository {
    suspend fun getAccountId(): String

    fun getLocale(): String?

    fun getMobileBannersEndpoint(): String

    fun getMobileBannersV2Endpoint(): String

    fun listMobileBanners(): Flow<CmsBannersResponse>

    /**
     * Both filters default to null, so callers can omit them.
     */
    fun listMobileBannersV2(storeId: String? = null, vendorsIds: List<String>? = null): Flow<CmsBannersResponse>
}
