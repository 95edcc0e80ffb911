package com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.model

/**
 * What the dynamic filter and sort shows: its bar, the filter page, one filter's options, or the
 * sort options.
 */
enum class FilterSortViewEnum {
    TOOLBAR,
    FILTER_PAGE,
    FILTER_OPTIONS,
    SORT_OPTIONS
}
