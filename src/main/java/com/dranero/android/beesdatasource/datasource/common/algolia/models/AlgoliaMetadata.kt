package com.dranero.android.beesdatasource.datasource.common.algolia.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The search index, query and user token a result came from, carried along for tracking.
 */
@Parcelize
data class AlgoliaMetadata(
    val indexName: String? = null,
    val queryId: String? = null,
    val userToken: String? = null
) : Parcelable
