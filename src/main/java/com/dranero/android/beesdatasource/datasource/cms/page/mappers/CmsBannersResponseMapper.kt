/*
 * Maps the content service's banner page to the domain carousel, field by field.
 */
package com.dranero.android.beesdatasource.datasource.cms.page.mappers

import com.dranero.android.beesdatasource.datasource.cms.page.dto.CmsPageResponseDTO
import com.dranero.android.beesdatasource.datasource.cms.page.models.Banner
import com.dranero.android.beesdatasource.datasource.cms.page.models.CmsBannersResponse
import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper

class CmsBannersResponseMapper : DataRemoteMapper<CmsPageResponseDTO, CmsBannersResponse>() {
    override fun toDomain(data: CmsPageResponseDTO) = CmsBannersResponse(
        banners = data.banners.orEmpty().map {
            Banner(
                id = it.id.orEmpty(),
                title = it.title.orEmpty(),
                imageUrl = it.imageUrl.orEmpty(),
                fullUrl = it.fullUrl.orEmpty(),
                appLink = it.appLink.orEmpty()
            )
        },
        idCarousel = data.id
    )
}
