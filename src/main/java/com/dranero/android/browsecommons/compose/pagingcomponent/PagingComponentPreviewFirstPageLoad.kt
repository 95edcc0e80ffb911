/*
 * Fakes a page load for previews: shows the loading footer, waits 500 ms, advances the page, then
 * shows a 50-of-200 footer and appends that page's items.
 */
package com.dranero.android.browsecommons.compose.pagingcomponent

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend
fun PagingComponentPreviewFirstPageLoad(footerState: MutableState<PagingButtonState>, page: MutableState<Int>, items: MutableState<List<String>>) {
    writeFooterState(footerState ,PagingButtonState.LoadingButton)
    delay(500)
    writePage(page, page.readPage() + 1)
    writeFooterState(footerState, PagingButtonState.ShowButton(itemsLoaded = 50, itemsTotal = 200))
    // Items are built from the already incremented page, so page 0 yields items for page 1.
    writeItems(items, items.readItems() + createItems(page.readPage()))
}
