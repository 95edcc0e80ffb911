/*
 * A click callback that launches the first-page preview load in the given scope, passing along the
 * shared footer, page and item states.
 */
package com.dranero.android.browsecommons.compose.pagingcomponent

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal
class PagingComponentPreviewFirstPageClick(private val scope: CoroutineScope, private val footerState: MutableState<PagingButtonState>, private val page: MutableState<Int>, private val items: MutableState<List<String>>) : Function0<Unit> {
    override fun invoke() {
        // The click returns at once, without waiting out the load's delay.
        scope.launch() {
            PagingComponentPreviewFirstPageLoad(footerState, page, items)
        }
    }
}
