package com.dranero.android.beesdatasource.datasource.cms.page.models

/**
 * A banner of the home carousel: its image and where a tap leads (a web page or an app link).
 * The home reads the same fields as [label], [bannerImage] and [linkUrl]; a V2 carousel's banner
 * also carries its content-module ids ([apiV2Props]).
 */
data class Banner(
    val id: String = "",
    val title: String = "",
    val imageUrl: String = "",
    val fullUrl: String = "",
    val appLink: String = "",
    val apiV2Props: ApiV2Props? = null
) {
    val label: String get() = title
    val bannerImage: String get() = imageUrl
    val linkUrl: String get() = fullUrl

    /** The content module a V2 banner was published in. */
    data class ApiV2Props(
        val moduleGuid: String? = null,
        val moduleName: String? = null,
        val immutableGuid: String? = null
    )
}
