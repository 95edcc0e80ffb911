/*
 * Passes the item scope, the index and the item at that index to the content; the index must lie
 * within the list.
 */
package com.dranero.android.browsecommons.compose.pagingcomponent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.PagingItemsItemContent(items: List<String>, index: Int, content: @Composable LazyItemScope.(Int, String) -> Unit) {
    val item = items[index]
    content.invoke(this, index, item)
}
