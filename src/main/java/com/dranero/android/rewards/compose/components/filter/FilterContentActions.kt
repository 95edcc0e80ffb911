/*
 * Groups the filter UI's callbacks for navigation, item checking, clearing and applying; each
 * defaults to a no-op, so callers pass only the ones they handle.
 */
package com.dranero.android.rewards.compose.components.filter

import com.dranero.android.rewards.data.domain.model.Filter
import com.dranero.android.rewards.data.domain.model.FilterItem

data class FilterContentActions(
    val backAction: () -> Unit = {},
    val showFilterItemsAction: () -> Unit = {},
    val showFilterOptionsAction: (Filter) -> Unit = {},
    val checkItemAction: (FilterItem, Boolean) -> Unit = { _, _ -> },
    val clearAllAction: () -> Unit = {},
    val applyButtonAction: () -> Unit = {},
)
