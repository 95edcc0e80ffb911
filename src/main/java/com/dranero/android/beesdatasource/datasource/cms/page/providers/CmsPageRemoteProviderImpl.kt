/*
 * Turns the Retrofit service calls into flows that each emit a single domain response. findPage
 * passes the endpoint, zone and account through and maps the result with the banners mapper.
 * findPageV2 unpacks the request object into the V2 service arguments and maps the result with the
 * page mapper. Nothing runs until a flow is collected, and a failing service call reaches the
 * collector as an exception.
 */
package com.dranero.android.beesdatasource.datasource.cms.page.providers

import com.dranero.android.beesdatasource.datasource.cms.page.mappers.CmsBannersResponseMapper
import com.dranero.android.beesdatasource.datasource.cms.page.mappers.CmsPageResponseMapper
import com.dranero.android.beesdatasource.datasource.cms.page.models.CmsBannersRequest
import com.dranero.android.beesdatasource.datasource.cms.page.models.CmsBannersResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CmsPageRemoteProviderImpl(
    private val cmsPageService: CmsPageService,
    private val cmsBannersResponseMapper: CmsBannersResponseMapper,
    private val cmsPageResponseMapper: CmsPageResponseMapper,
) : CmsPageRemoteProvider {

    override fun findPage(
        endpoint: String,
        zone: String,
        accountId: String,
    ): Flow<CmsBannersResponse> = flow {
        // The call sits inside the flow builder, so each new collection makes a new network
        // request.
        cmsPageService.findPage(
            endpoint = endpoint,
            zone = zone,
            accountId = accountId,
        ).let { emit(cmsBannersResponseMapper.toDomain(it)) }
    }

    /**
     * This uses a different mapper than findPage because the V2 service returns a different DTO
     * type.
     */
    override fun findPageV2(cmsBannersRequest: CmsBannersRequest): Flow<CmsBannersResponse> = flow {
        with(cmsBannersRequest) {
            // with() lets the named arguments read the request's properties directly.
            cmsPageService.findPageV2(
                endpoint = endpoint,
                campaignIds = campaignIds,
                locale = locale,
                moduleName = moduleName,
                storeId = storeId,
                vendorsIds = vendorsIds,
                zone = zone,
                accountId = accountId,
            )
        }.let { emit(cmsPageResponseMapper.toDomain(it)) }
    }
}
