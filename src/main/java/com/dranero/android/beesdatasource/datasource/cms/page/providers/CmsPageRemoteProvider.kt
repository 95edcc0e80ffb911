/*
 * Defines the remote source of CMS banner pages, where each lookup returns a Flow of the domain
 * banner response.
 */
package com.dranero.android.beesdatasource.datasource.cms.page.providers

import com.dranero.android.beesdatasource.datasource.cms.page.models.CmsBannersRequest
import com.dranero.android.beesdatasource.datasource.cms.page.models.CmsBannersResponse
import kotlinx.coroutines.flow.Flow

interface CmsPageRemoteProvider {

    fun findPage(
        endpoint: String,
        zone: String,
        accountId: String,
    ): Flow<CmsBannersResponse>

    /**
     * Takes one request object in place of separate arguments.
     */
    fun findPageV2(cmsBannersRequest: CmsBannersRequest): Flow<CmsBannersResponse>
}
