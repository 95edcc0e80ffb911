/*
 * Pairs the breadcrumb data with the click callbacks that act on it.
 */
package com.dranero.android.browsecommons.breadcrumbs.model

data class BreadcrumbsProps(
    val data: BreadcrumbsData,
    val actions: BreadcrumbsActions
)
