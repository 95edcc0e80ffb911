package com.dranero.android.beesdatasource.datasource.dynamicFilters.enums

/**
 * The product list whose filters are asked for: the search results or a deals tab.
 */
enum class DynamicFiltersEnum {
    SEARCH,
    PROMOTION,
    COMBO
}
