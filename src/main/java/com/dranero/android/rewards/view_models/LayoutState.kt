/*
 * Layout states are Initial, Loading, Empty tagged with a LayoutType, or Error, whose
 * RewardsErrorType has no default and must always be passed.
 */
package com.dranero.android.rewards.view_models

import com.dranero.android.rewards.data.domain.model.LayoutType
import com.dranero.android.rewards.data.domain.model.RewardsErrorType

sealed class LayoutState {
    object Initial: LayoutState()
    object Loading: LayoutState()
    data class Empty(
        val layoutType: LayoutType
    ): LayoutState()
    data class Error(
        val errorType: RewardsErrorType
    ): LayoutState()
}
