/*
 * Builds the single country header for a search call; unlike the V1 header it carries no account
 * id.
 */
package com.dranero.android.beesdatasource.datasource.search.providers.remote

internal data class SearchProductServiceHeaderV2Impl(
    private val country: String
) : SearchProductServiceHeader {
    override fun toMap(): Map<String, String> = mapOf(
        COUNTRY to country
    )

    companion object {
        private const val COUNTRY = "country"
    }
}
