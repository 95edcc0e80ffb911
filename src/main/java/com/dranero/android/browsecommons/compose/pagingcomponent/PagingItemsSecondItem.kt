/*
 * A composable that renders the given content unchanged within a lazy list item scope.
 */
package com.dranero.android.browsecommons.compose.pagingcomponent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal
fun LazyItemScope.PagingItemsSecondItem(content: @Composable () -> Unit) {
    content()
}
