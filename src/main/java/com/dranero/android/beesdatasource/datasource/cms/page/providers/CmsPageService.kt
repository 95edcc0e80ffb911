/*
 * Declares two Retrofit GET calls whose whole relative URL comes from the caller. encoded = true
 * keeps the slashes in the endpoint as they are, so a path with several segments works. All other
 * parameters travel as HTTP headers.
 */
package com.dranero.android.beesdatasource.datasource.cms.page.providers

import com.dranero.android.beesdatasource.datasource.cms.page.dto.CmsPageResponseDTO
import com.dranero.android.beesdatasource.datasource.cms.page.dto.CmsPageResponseV2DTO
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface CmsPageService {

    @GET("{endpoint}")
    suspend fun findPage(
        @Path(value = "endpoint", encoded = true) endpoint: String,
        @Header("zone") zone: String,
        @Header("accountId") accountId: String,
    ): CmsPageResponseDTO

    /**
     * Retrofit leaves out a header whose value is null. The vendor list is sent as one header per
     * element.
     */
    @GET("{endpoint}")
    suspend fun findPageV2(
        @Path(value = "endpoint", encoded = true) endpoint: String,
        @Header("campaign_ids") campaignIds: String?,
        @Header("locale") locale: String?,
        @Header("module_name") moduleName: String?,
        @Header("store_id") storeId: String?,
        @Header("vendor_ids") vendorsIds: List<String>?,
        @Header("zone") zone: String,
        @Header("accountId") accountId: String,
    ): CmsPageResponseV2DTO
}
