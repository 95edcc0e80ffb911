package com.dranero.android.shoppinglist.ui.presentation.components.listscreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Only props.title is read; other props never affect the header.
 */
internal fun ShoppingListScreenContentHeaderItem(
    props: ShoppingListScreenProps,
): @Composable LazyItemScope.() -> Unit = {
    ShoppingListHeader(title = props.title)
}
