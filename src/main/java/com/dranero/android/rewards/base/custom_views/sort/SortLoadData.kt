package com.dranero.android.rewards.base.custom_views.sort

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the sort sheet of a list offers: the backend's sort options and the one chosen, if any. */
@Parcelize
data class SortLoadData(
    val sortOptions: List<SortOption>,
    val selectedSortOption: SortOption? = null
) : Parcelable
