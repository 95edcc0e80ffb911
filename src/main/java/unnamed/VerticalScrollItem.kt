package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable

/**
 * An entry of a vertical scroll layout: one [content], or [items] each drawn by [itemContent]
 * (their [contentType] handed to the lazy list).
 */
class VerticalScrollItem(
    val contentType: String? = null,
    val itemContent: @Composable (Any?) -> Unit = {},
    val items: List<Any?> = emptyList(),
    val content: (@Composable () -> Unit)? = null,
)

/** How a vertical scroll layout spaces its entries. */
data class VerticalScrollConfig(
    val verticalArrangement: Arrangement.Vertical = Arrangement.Top,
)
