package com.dranero.android.beesdatasource.datasource.productlist.providers.items

/**
 * What an items request asks for besides the items: the promotions projection, whether web
 * exclusives and narcotics are included. A null value is not sent.
 */
data class ItemsQuery(
    val searchProjection: String? = null,
    val webExclusives: String? = null,
    val narcotics: String? = null
) {
    fun toMap(): Map<String, String> = listOfNotNull(
        searchProjection?.let { "projection" to it },
        webExclusives?.let { "webExclusives" to it },
        narcotics?.let { "includeNarcotic" to it }
    ).toMap()
}
