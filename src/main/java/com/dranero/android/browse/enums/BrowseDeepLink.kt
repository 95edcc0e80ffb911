package com.dranero.android.browse.enums

import android.net.Uri

enum class BrowseDeepLink(val deepLink: String) {
    OPEN_FILTER_FRAGMENT("${DOMAIN}openFilterFragment"),
    OPEN_SEARCH_FRAGMENT("${DOMAIN}openSearchFragment");

    fun toUri(): Uri = Uri.parse(deepLink)

    companion object {
        const val DOMAIN = "browse://"
    }
}
