package com.dranero.android.rewards.base.custom_views.filter

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dranero.android.rewards.data.domain.model.Filters
import com.dranero.android.rewards.data.domain.model.FiltersResult

/** What the filter sheet is opened with: the list's last filter result (`filtersResult`). */
data class FilterBottomSheetArgs(val filtersResult: FiltersResult) : NavArgs {

    /** The filters the sheet shows, with the items the list has chosen checked. */
    fun filters(): Filters = filtersResult.filters

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterBottomSheetArgs {
            bundle.classLoader = FilterBottomSheetArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return FilterBottomSheetArgs(requireNotNull(bundle.getParcelable("filtersResult")))
        }
    }
}
