/*
 * No-argument callback for plain click handlers that launches, on the given scope, a call to c()
 * on the summary sheet's bottomSheetState.
 */
package com.dranero.android.cart.ui.compose.cart

import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.SheetScaffoldState

private class OpenSummarySheet(
    private val coroutineScope: CoroutineScope,
    private val summarySheetState: SheetScaffoldState
) : Function0<Unit> {
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke() {
        // launch returns at once; the sheet call runs later in coroutineScope, so invoke itself
        // never suspends.
        coroutineScope.launch {
            summarySheetState.bottomSheetState.c()
        }
    }
}
