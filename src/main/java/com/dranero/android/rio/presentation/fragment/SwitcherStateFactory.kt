package com.dranero.android.rio.presentation.fragment

import unnamed.PlaceholderDefaults
import unnamed.ga
import unnamed.sg7

@Suppress("FunctionNaming")
class SwitcherStateFactory {

    companion object {
        /**
         * Wraps PlaceholderDefaults.activeStateAction with ga, and nothing here caches the result.
         */
        fun createActiveState(): sg7 =
            ga(PlaceholderDefaults.activeStateAction)
    }
}
