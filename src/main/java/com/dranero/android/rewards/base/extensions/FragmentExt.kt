/*
 * Fragment helpers for navigation: passing values between back stack entries, navigating up only
 * while attached, and wiring a sort button to a fragment result. Writes go to the previous entry
 * and reads pop from the current one, so the screen beneath reads each value once.
 */
package com.dranero.android.rewards.base.extensions

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.dranero.android.rewards.base.custom_views.FilterSortButton
import com.dranero.android.rewards.base.custom_views.sort.SortOption

fun Fragment.navigateUpIfAttached() {
    if (context != null) {
        findNavController().navigateUp()
    }
}

/**
 * Reads the value and then removes it, so a second call for the same key returns null.
 */
fun <T> Fragment.popSavedStateValue(key: String): T? {
    return try {
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle.get<T>(key).also {
                savedStateHandle.remove<T>(key)
            }
        }
    } catch (e: IllegalStateException) {
        // findNavController throws this when the fragment has no NavController, which is reported
        // here as no value.
        null
    }
}

fun Fragment.hasSavedStateKey(key: String): Boolean {
    return findNavController().currentBackStackEntry?.savedStateHandle?.contains(key) == true
}

fun <T> Fragment.setSavedStateValue(key: String, result: T) {
    runCatching {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
    }
}

fun Fragment.setupWithSortButton(
    sortButton: FilterSortButton,
    defaultSortOption: SortOption?,
    openSortComponent: () -> Unit,
    onSortChanged: (sortOption: SortOption) -> Unit
) {
    sortButton.setOnClickListener(openSortComponent)

    defaultSortOption?.let {
        sortButton.setButtonText(it.label)
    }

    // The sort screen must put its SortOption under this key in the bundle too; missing or
    // mistyped values are ignored.
    setFragmentResultListener("sort_result_key") { _, bundle ->
        val selectedSortOption = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later take the typed overload; the else branch casts on older versions.
            bundle.getParcelable("sort_result_key", SortOption::class.java)
        } else {
            bundle.getParcelable<Parcelable>("sort_result_key") as? SortOption
        }
        selectedSortOption?.let { sortOption ->
            sortButton.setButtonText(sortOption.label)
            onSortChanged(sortOption)
        }
    }
}
