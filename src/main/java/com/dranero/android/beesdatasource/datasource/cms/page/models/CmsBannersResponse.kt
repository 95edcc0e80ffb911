package com.dranero.android.beesdatasource.datasource.cms.page.models

/**
 * One banner carousel of the content service.
 */
data class CmsBannersResponse(
    val banners: List<Banner> = emptyList(),
    val idCarousel: String? = null
)
