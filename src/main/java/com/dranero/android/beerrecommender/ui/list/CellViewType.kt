package com.dranero.android.beerrecommender.ui.list

/** The rows of a recommendation list: the popup's header, the replacements' header, the sort and filter bar, an item. */
enum class CellViewType {
    HEADER, HEADER_OOS_REPLACEMENT, HEADER_SORT_FILTER, ITEM
}
