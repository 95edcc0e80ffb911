package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.runtime.Composable

/**
 * An implementation of [LazyLayoutIntervalContent] holding the key, span, type and item content of an interval.
 */
internal class LazyItemIntervalContent(
    override val key: ((index: Int) -> Any)?,
    val span: LazyGridItemSpanScope.(index: Int) -> GridItemSpan,
    override val type: (index: Int) -> Any?,
    val item: @Composable LazyGridItemScope.(index: Int) -> Unit
) : LazyLayoutIntervalContent
