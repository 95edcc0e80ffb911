package com.dranero.android.shopexcommons.analytics

import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.common.algolia.models.AlgoliaMetadata
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import kotlinx.parcelize.Parcelize

/**
 * Stores an item position and internal app screen name together with the rest of its tracking context.
 */
@Parcelize
data class TrackingInfo(
    val referrer: String = "",
    val screenName: String = "",
    val position: Int? = null,
    val algoliaMetadata: AlgoliaMetadata? = null,
    val pageSize: Int? = null,
    val selectedFilters: ShopexFilters? = null
) : Parcelable
