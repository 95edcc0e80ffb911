/*
 * Fakes a page load whose outcome depends on the current page: after a loading footer and a 500 ms
 * wait, page 3 advances and ends with an empty footer, page 1 only hides the footer, and any other
 * page advances and keeps the button.
 */
package com.dranero.android.browsecommons.compose.pagingcomponent

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend
fun PagingComponentPreviewSecondPageLoad(footerState: MutableState<PagingButtonState>, page: MutableState<Int>, items: MutableState<List<String>>) {
    writeFooterState(footerState, PagingButtonState.LoadingButton)
    delay(500)
    // The page is read after the delay, so a change made during the wait decides the branch.
    if (page.readPage() == 3) {
        writePage(page, page.readPage() + 1)
        writeFooterState(footerState, PagingButtonState.EmptyButton)
        writeItems(items, items.readItems() + createItems(page.readPage()))
    } else if (page.readPage() == 1) {
        // Page 1 neither advances nor appends items.
        writeFooterState(footerState, PagingButtonState.HideButton)
    } else {
        writePage(page, page.readPage() + 1)
        writeFooterState(footerState, PagingButtonState.ShowButton())
        writeItems(items, items.readItems() + createItems(page.readPage()))
    }
}
