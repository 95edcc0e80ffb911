package com.dranero.android.beesdatasource.datasource.productlist.providers.category

/**
 * Headers of a V1 category request; a null value is not sent.
 */
data class CategoryHeader(
    val accountId: String? = null,
    val country: String? = null,
    val authorization: String? = null
) {
    fun toMap(): Map<String, String> = listOfNotNull(
        accountId?.let { "accountId" to it },
        country?.let { "country" to it },
        authorization?.let { "Authorization" to it }
    ).toMap()
}

/**
 * Headers of a V3 category request: the country only.
 */
data class CategoryHeaderV3(val country: String? = null) {
    fun toMap(): Map<String, String> = listOfNotNull(country?.let { "country" to it }).toMap()
}
