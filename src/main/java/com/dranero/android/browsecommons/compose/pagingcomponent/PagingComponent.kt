/*
 * Shows a list of items in a lazy vertical column, with an optional header above and an optional
 * footer below, wrapped in swipe-to-refresh only when a refresh callback is supplied.
 * PagingComponent chooses the wrapper and hands everything to PagingItems, which builds the
 * column. FooterComponent turns a PagingButtonState into an error row, a spinner or a load-more
 * button. The preview ties these together with local state, simulating delayed page loads of ten
 * labels each and updating the footer state as each load starts and ends.
 */
package com.dranero.android.browsecommons.compose.pagingcomponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranero.android.browsecommons.compose.footercomponent.FooterLoadError
import com.dranero.android.browsecommons.compose.footercomponent.FooterLoadMoreItems
import com.dranero.android.browsecommons.compose.footercomponent.FooterLoadingSpinner
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.launch

@Composable
fun <T> PagingComponent(
    modifier: Modifier = Modifier,
    header: @Composable (() -> Unit)? = null,
    footer: @Composable (() -> Unit)? = null,
    items: List<T>,
    onRefresh: (() -> Unit)? = null,
    content: @Composable LazyItemScope.(index: Int, item: T) -> Unit
) {

    // Remembered before the branch, so its slot does not depend on whether onRefresh is null and
    // both paths pass the same list state.
    val state = rememberLazyListState()
    if (onRefresh != null) {
        val refreshState = rememberSwipeRefreshState(false)
        SwipeRefresh(
            state = refreshState,
            onRefresh = { onRefresh() },
        ) {
            PagingItems(modifier, state, header, items, content, footer)
        }
    } else {
        PagingItems(modifier, state, header, items, content, footer)
    }
}

@Composable
private fun FooterComponent(
    state: PagingButtonState,
    retry: () -> Unit,
    loadMore: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
    ) {
        // HideButton shows the error footer, whose try-again action calls retry. EmptyButton and
        // any other state draw nothing, leaving an empty full-width row.
        when (state) {
            is PagingButtonState.HideButton -> {
                FooterLoadError(
                    onTryAgainClicked = {
                        retry()
                    }
                )
            }
            is PagingButtonState.LoadingButton -> {
                FooterLoadingSpinner()
            }
            is PagingButtonState.ShowButton -> {
                // Passes the state's shownItems and totalItems counts through to the load-more
                // footer.
                FooterLoadMoreItems(
                    Modifier.padding(16.dp),
                    state.shownItems, state.totalItems,
                    onLoadMoreClicked = { loadMore() }
                )
            }
            is PagingButtonState.EmptyButton -> {}
            else -> {}
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PagingComponentPreview() {
    // The preview starts on page 0, so items begins as "Items 0" to "Items 9", with a ShowButton
    // built from its default arguments.
    var page by remember { mutableStateOf(0) }
    var items by remember { mutableStateOf(createItems(page)) }
    var footerState by remember {
        mutableStateOf<PagingButtonState>(PagingButtonState.ShowButton())
    }

    val scope = rememberCoroutineScope()

    fun retry() {
        scope.launch {
            // Unlike loadMore, retry replaces the list instead of appending to it. From page 0 the
            // items become "Items 10" to "Items 19" and the footer becomes ShowButton(10, 10).
            // During the delay the error footer stays visible.
            footerState = PagingButtonState.HideButton
            kotlinx.coroutines.delay(500)
            page += 1
            items = createItems(page)
            footerState = PagingButtonState.ShowButton(page * 10, items.size)
        }
    }

    fun loadMore() {
        scope.launch {
            // The spinner replaces the button until the delayed page load finishes.
            footerState = PagingButtonState.LoadingButton
            kotlinx.coroutines.delay(500)
            // After the first load, page is 1, items holds 20 labels and the footer becomes
            // ShowButton(10, 20).
            page += 1
            items = items + createItems(page)
            footerState = PagingButtonState.ShowButton(page * 10, items.size)
        }
    }

    // The footer lambda reads footerState, so the footer recomposes whenever a launched load
    // changes that state.
    PagingComponent(
        modifier = Modifier.height(400.dp).width(400.dp),
        items = items,
        footer = { FooterComponent(footerState, { retry() }, { loadMore() }) }
    ) { _, item ->
        Text(
            text = item
        )
    }
}

@Composable
private fun <T> PagingItems(
    modifier: Modifier,
    state: LazyListState,
    header: @Composable (() -> Unit)?,
    items: List<T>,
    content: @Composable (LazyItemScope.(Int, T) -> Unit),
    footer: @Composable (() -> Unit)?
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize(),
        state = state,
    ) {
        // The header and footer are single lazy items, so they scroll with the list. The index
        // given to content counts only the list items, starting at 0 even when a header is
        // present.
        if (header != null) item { header() }
        itemsIndexed(items) { index, item ->
            content(index, item)
        }
        if (footer != null) item { footer() }
    }
}

private fun createItems(page: Int): List<String> {
    // Each page is ten labels; page 2 gives "Items 20" to "Items 29".
    return (page * 10..(page * 10) + 9).map { index -> "Items $index" }
}
