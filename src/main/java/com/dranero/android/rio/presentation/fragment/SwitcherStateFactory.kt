package com.dranero.android.rio.presentation.fragment

import unnamed.PlaceholderDefaults
import unnamed.ga
import androidx.navigation.NavDirections

@Suppress("FunctionNaming")
class SwitcherStateFactory {

    companion object {
        /**
         * Wraps PlaceholderDefaults.activeStateAction with ga, and nothing here caches the result.
         */
        fun createActiveState(): NavDirections =
            ga(PlaceholderDefaults.activeStateAction)
    }
}
