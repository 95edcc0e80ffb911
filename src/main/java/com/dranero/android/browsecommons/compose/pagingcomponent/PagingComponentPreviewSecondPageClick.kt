/*
 * A click callback that launches the second-page preview load in the given scope, sharing the
 * footer, page and item states with it.
 */
package com.dranero.android.browsecommons.compose.pagingcomponent

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal
class PagingComponentPreviewSecondPageClick(private val scope: CoroutineScope, private val footerState: MutableState<PagingButtonState>, private val page: MutableState<Int>, private val items: MutableState<List<String>>) : Function0<Unit> {
    override fun invoke() {
        scope.launch() {
            PagingComponentPreviewSecondPageLoad(footerState, page, items)
        }
    }
}
