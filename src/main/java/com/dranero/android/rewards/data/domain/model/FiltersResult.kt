package com.dranero.android.rewards.data.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import unnamed.UiText

/**
 * What the filter sheet hands back to its list: the filter button's label, the filters it showed
 * and the items chosen.
 */
@Parcelize
data class FiltersResult(
    val filterButtonLabel: @RawValue UiText,
    val filters: @RawValue Filters,
    val selectedItems: @RawValue List<FilterItem> = emptyList()
) : Parcelable
