/*
 * Callback that, when invoked, launches dialogSheetState.s() in the given coroutine scope and
 * returns at once without waiting for it.
 */
package com.dranero.android.cart.ui.compose.cart

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetAction(
    private val coroutineScope: CoroutineScope,
    private val dialogSheetState: BottomSheetState,
) : () -> Unit {
    override operator fun invoke() {
        coroutineScope.launch { dialogSheetState.s() }
    }
}
