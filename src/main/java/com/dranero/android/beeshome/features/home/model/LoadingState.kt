package com.dranero.android.beeshome.features.home.model

/**
 * How a home section is loading: the whole home behind its skeleton, the section alone, or not at
 * all.
 */
enum class LoadingState {
    FULL_LOADING,
    SIMPLE_LOADING,
    NOT_LOADING
}
