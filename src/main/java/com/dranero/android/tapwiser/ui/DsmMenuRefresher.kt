/*
 * Rebuilds the activity's base bottom menu from the State flag's value, read at call time, and the
 * menu config fetched from the view model.
 */
package com.dranero.android.tapwiser.ui

import androidx.compose.runtime.State

class DsmMenuRefresher(private val activity: MainActivity, private val isMiNegocioEnabled: State<Boolean>) {
    suspend fun refresh() {
        activity.baseBeesBottomMenu.rebuildMenu(
            isMiNegocioEnabled.value,
            activity.mainActivityViewModel.bottomMenuConfig()
        )
    }
}
