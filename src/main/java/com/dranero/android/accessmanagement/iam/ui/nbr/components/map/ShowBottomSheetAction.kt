/*
 * Callback that opens the bottom sheet by expanding it within the given coroutine scope.
 */
package com.dranero.android.accessmanagement.iam.ui.nbr.components.map

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowBottomSheetAction(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: BottomSheetState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch { // launch a coroutine in current scope
            // The expansion may still be running after invoke has returned.
            bottomSheetState.expand()
        }
    }
}
