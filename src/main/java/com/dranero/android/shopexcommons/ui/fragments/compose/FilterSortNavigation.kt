package com.dranero.android.shopexcommons.ui.fragments.compose

/**
 * The routes of the filter/sort screen's NavHost; the fragment opens on the one passed as its
 * "Route" argument.
 */
enum class FilterSortNavigation(val route: String) {
    FILTER_OPTIONS("filter_options"),
    FILTER_OPTIONS_LIST("filter_options_list"),
    SORT_OPTIONS("sort_options")
}
