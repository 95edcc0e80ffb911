package com.dranero.android.beesdatasource.datasource.productlist.providers.category

/**
 * Query of a V1 category request; a null value is not sent.
 */
data class CategoryQuery(
    val projection: String? = null,
    val limit: String? = null,
    val page: String? = null
) {
    fun toMap(): Map<String, String> = listOfNotNull(
        projection?.let { "projection" to it },
        limit?.let { "pageSize" to it },
        page?.let { "page" to it }
    ).toMap()
}

/**
 * Query of a V3 category request; a null value is not sent.
 */
data class CategoryQueryV3(
    val accountId: String? = null,
    val storeId: String? = null,
    val projection: String? = null,
    val limit: String? = null,
    val page: String? = null,
    val vendorId: String? = null,
    val loyaltyProgramToggle: String? = null,
    val version: String? = null
) {
    fun toMap(): Map<String, String> = listOfNotNull(
        accountId?.let { "accountId" to it },
        storeId?.let { "storeId" to it },
        projection?.let { "projection" to it },
        limit?.let { "pageSize" to it },
        page?.let { "page" to it },
        vendorId?.let { "vendorId" to it },
        loyaltyProgramToggle?.let { "loyaltyProgramToggle" to it },
        version?.let { "version" to it }
    ).toMap()
}

/** How much of the category tree an answer holds. */
enum class CategoryProjection { TREE, FLAT }
