/*
 * Fields are nullable with null defaults; CmsBannersResponseMapper turns a missing list into none
 * and missing banner strings into empty ones.
 */
package com.dranero.android.beesdatasource.datasource.cms.page.dto

/** The content service's page of mobile banners. */
data class CmsPageResponseDTO(
    val id: String? = null,
    val banners: List<CmsBannerDTO>? = null
)

data class CmsBannerDTO(
    val id: String? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val fullUrl: String? = null,
    val appLink: String? = null
)
