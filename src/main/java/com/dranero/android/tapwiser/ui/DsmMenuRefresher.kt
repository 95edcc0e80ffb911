package com.dranero.android.tapwiser.ui

import androidx.compose.runtime.State as ValueHolder2

class DsmMenuRefresher(private val activity: MainActivity, private val isMiNegocioEnabled: ValueHolder2<Boolean>) {
    /**
     * Reads isMiNegocioEnabled when called, so later changes to the holder take effect here.
     */
    suspend fun refresh() {
        activity.baseBeesBottomMenu.rebuildMenu(
            isMiNegocioEnabled.value,
            activity.mainActivityViewModel.bottomMenuConfig()
        )
    }
}
