/*
 * Search metadata as it arrives, each field nullable; AlgoliaMetadataMapper copies it into
 * AlgoliaMetadata.
 */
package com.dranero.android.beesdatasource.datasource.common.algolia.dto

data class AlgoliaMetadataDTO(
    val indexName: String? = null,
    val queryId: String? = null,
    val userToken: String? = null
)
