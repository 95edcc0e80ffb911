package com.dranero.android.rio.presentation.fragment

import com.dranero.android.rio.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

@Suppress("FunctionNaming")
class SwitcherStateFactory {

    companion object {
        /**
         * Wraps the activeStateAction id with ActionOnlyNavDirections, and nothing here caches the result.
         */
        fun createActiveState(): NavDirections =
            ActionOnlyNavDirections(R.id.activeStateAction)
    }
}
