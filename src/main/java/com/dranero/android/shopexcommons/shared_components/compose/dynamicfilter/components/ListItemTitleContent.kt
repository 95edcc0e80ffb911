/*
 * Shows the filter's translated name as a title inside a lazy list item, with a fixed tag string
 * that tests can look up.
 */
package com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.components

import androidx.compose.runtime.Composable

import com.dranero.android.shopexcommons.ui.fragments.compose.ListTitle

import unnamed.FilterItemProps
import androidx.compose.foundation.lazy.LazyItemScope

@Composable
internal fun LazyItemScope.ListItemTitleContent(
    filterOptionsInternal: FilterItemProps,
) {
    ListTitle(filterOptionsInternal.filter.translatedName, "Filter Options List Title")
}
