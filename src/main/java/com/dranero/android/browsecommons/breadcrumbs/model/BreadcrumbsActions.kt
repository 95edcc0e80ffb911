/*
 * Callbacks that a breadcrumbs view invokes when the home crumb or a category crumb is clicked.
 */
package com.dranero.android.browsecommons.breadcrumbs.model

data class BreadcrumbsActions(
    val homeClicked: (isABI: Boolean, tileEAN: String, tileName: String) -> Unit,
    val categoryClicked: (item: BreadcrumbsItem, tileName: String) -> Unit
)
