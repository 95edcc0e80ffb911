/*
 * Browse-screen deep links: each entry joins the shared prefix with a screen name, parsed into a
 * Uri on demand.
 */
package com.dranero.android.browse.enums

import android.net.Uri

private const val DOMAIN = "browse://"

enum class BrowseDeepLink(val deepLink: String) {
    OPEN_FILTER_FRAGMENT("${DOMAIN}openFilterFragment"),
    OPEN_SEARCH_FRAGMENT("${DOMAIN}openSearchFragment");

    fun toUri(): Uri = Uri.parse(deepLink)
}
