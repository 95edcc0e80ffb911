package com.dranero.android.beesdatasource.datasource.cms.page.models

/**
 * What the banners (V2) request asks for: the account's banners of a zone, in a language, for a
 * store and its vendors.
 */
data class CmsBannersRequest(
    val endpoint: String,
    val zone: String,
    val accountId: String,
    val locale: String? = null,
    val storeId: String? = null,
    val vendorsIds: List<String>? = null,
    val campaignIds: String? = null,
    val moduleName: String? = null
)
