package com.dranero.android.beesdatasource.datasource.cms.page.models

/**
 * A banner of the home carousel: its image and where a tap leads (a web page or an app link).
 */
data class Banner(
    val id: String = "",
    val title: String = "",
    val imageUrl: String = "",
    val fullUrl: String = "",
    val appLink: String = ""
)
