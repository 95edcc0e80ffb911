/*
 * Maps the V2 banner carousel into the same domain CmsBannersResponse as the V1 page, so callers
 * see one banner shape.
 */
package com.dranero.android.beesdatasource.datasource.cms.page.mappers

import com.dranero.android.beesdatasource.datasource.cms.page.dto.CmsPageResponseV2DTO
import com.dranero.android.beesdatasource.datasource.cms.page.models.Banner
import com.dranero.android.beesdatasource.datasource.cms.page.models.CmsBannersResponse
import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper

class CmsPageResponseMapper : DataRemoteMapper<CmsPageResponseV2DTO, CmsBannersResponse>() {
    override fun toDomain(data: CmsPageResponseV2DTO) = CmsBannersResponse(
        banners = data.items.orEmpty().map {
            // The V2 names map as image to imageUrl, url to fullUrl and deepLink to appLink. The
            // raw, possibly null id also becomes the moduleGuid of ApiV2Props.
            Banner(
                id = it.id.orEmpty(),
                title = it.title.orEmpty(),
                imageUrl = it.image.orEmpty(),
                fullUrl = it.url.orEmpty(),
                appLink = it.deepLink.orEmpty(),
                apiV2Props = Banner.ApiV2Props(it.id, it.moduleName, it.immutableGuid)
            )
        },
        idCarousel = data.id
    )
}
