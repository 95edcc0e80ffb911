package com.dranero.android.rewards.base.custom_views.sort

import android.os.Bundle
import androidx.navigation.NavArgs

/** What the sort sheet is opened with: the list's sort options and the one chosen (`sortData`). */
data class SortBottomSheetFragmentArgs(val sortData: SortLoadData) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SortBottomSheetFragmentArgs {
            bundle.classLoader = SortBottomSheetFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return SortBottomSheetFragmentArgs(requireNotNull(bundle.getParcelable("sortData")))
        }
    }
}
