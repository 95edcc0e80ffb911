package com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.components

import unnamed.FilterOptionItem

class RegularListKey(
    private val key: (Int, FilterOptionItem) -> Any,
    private val items: List<FilterOptionItem>,
) : (Int) -> Any {
    /**
     * index must be a valid position in items. The key function receives both that position and the
     * option stored there.
     */
    override fun invoke(index: Int): Any = key(index, (this.items[index]))
}
