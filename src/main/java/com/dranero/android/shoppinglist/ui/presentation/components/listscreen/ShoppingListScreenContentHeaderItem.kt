/*
 * Builds the lazy-list item lambda for the list header; it only renders the header with the title
 * carried in the header data.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.listscreen

import unnamed.ShoppingListHeaderData

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun ShoppingListScreenContentHeaderItem(
    props: ShoppingListHeaderData,
): @Composable LazyItemScope.() -> Unit = {
    ShoppingListHeader(headerText = props.title)
}
