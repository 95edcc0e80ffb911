package com.dranero.android.rewards.base.custom_views.sort

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import unnamed.UiText

/** A sort the backend offers for a list: the field it orders by, its label and its id. */
@Parcelize
data class SortOption(
    val fieldName: String,
    val label: @RawValue UiText,
    val id: String
) : Parcelable
