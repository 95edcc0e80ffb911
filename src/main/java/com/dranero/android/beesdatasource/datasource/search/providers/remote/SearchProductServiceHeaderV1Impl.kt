/*
 * Builds the two search request headers, accountId and country, in the form a Retrofit header map
 * accepts.
 */
package com.dranero.android.beesdatasource.datasource.search.providers.remote

internal data class SearchProductServiceHeaderV1Impl(
    private val accountId: String,
    private val country: String
) : SearchProductServiceHeader {
    /**
     * Keys are fixed names and values come straight from the constructor.
     */
    override fun toMap(): Map<String, String> = mapOf(
        ACCOUNT_ID to accountId,
        COUNTRY to country
    )

    companion object {
        private const val ACCOUNT_ID = "accountId"
        private const val COUNTRY = "country"
    }
}
