package com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.components

import unnamed.FilterOptionItem

class RegularListKey(
    private val key: (Int, FilterOptionItem) -> Any,
    private val items: List<FilterOptionItem>,
) : (Int) -> Any {
    /**
     * p1 must be a valid position in items. The key function receives both that position and the
     * option stored there.
     */
    override fun invoke(p1: Int): Any = key(p1, (this.items[p1]))
}
