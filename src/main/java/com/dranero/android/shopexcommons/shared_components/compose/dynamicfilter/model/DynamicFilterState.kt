package com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.model

/**
 * Where the last request for a list's filters stands.
 */
enum class DynamicFilterState {
    DEFAULT,
    LOADING,
    SUCCESS,
    ERROR
}
