package com.dranero.android.browsecommons.compose.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.VerticalScrollConfig
import unnamed.VerticalScrollItem

/**
 * A lazily composed vertical list of [items], in order: each either one content or a list whose
 * entries its item content draws (they keep the item's content type). [scrollConfig] spaces them.
 */
@Composable
fun VerticalScrollLayout(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    vararg items: VerticalScrollItem,
    scrollConfig: VerticalScrollConfig = VerticalScrollConfig(),
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding,
        verticalArrangement = scrollConfig.verticalArrangement,
    ) {
        items.forEach { entry ->
            val content = entry.content
            if (content != null) {
                item(contentType = entry.contentType) { content() }
            } else {
                items(entry.items, contentType = { entry.contentType }) { entry.itemContent(it) }
            }
        }
    }
}
