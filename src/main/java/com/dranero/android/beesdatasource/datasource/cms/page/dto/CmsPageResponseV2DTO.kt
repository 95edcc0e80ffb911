package com.dranero.android.beesdatasource.datasource.cms.page.dto

/** The content service's (V2) banner carousel. */
data class CmsPageResponseV2DTO(
    val id: String? = null,
    val items: List<CmsBannerV2DTO>? = null
)

/**
 * @property deepLink where a tap leads in the app; [url] a web page.
 */
data class CmsBannerV2DTO(
    val id: String? = null,
    val title: String? = null,
    val image: String? = null,
    val url: String? = null,
    val deepLink: String? = null,
    val moduleName: String? = null,
    val immutableGuid: String? = null
)
