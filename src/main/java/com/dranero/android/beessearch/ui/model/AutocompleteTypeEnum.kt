package com.dranero.android.beessearch.ui.model

/**
 * Which suggestion list a search started from: a recent search, a brand, a suggested query or a
 * product (SKU).
 */
enum class AutocompleteTypeEnum {
    AUTOCOMPLETE_TYPE_RECENT,
    AUTOCOMPLETE_TYPE_BRAND,
    AUTOCOMPLETE_TYPE_QUERY,
    AUTOCOMPLETE_TYPE_SKU
}
