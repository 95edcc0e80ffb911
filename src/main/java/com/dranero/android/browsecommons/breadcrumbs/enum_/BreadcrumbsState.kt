package com.dranero.android.browsecommons.breadcrumbs.enum_

/** Whether the breadcrumbs bar is hidden, loading or showing its items. */
enum class BreadcrumbsState {
    HIDDEN,
    LOADING,
    LOADED
}
