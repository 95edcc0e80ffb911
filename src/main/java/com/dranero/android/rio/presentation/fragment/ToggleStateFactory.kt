package com.dranero.android.rio.presentation.fragment

import unnamed.DirectionsHolder
import unnamed.PlaceholderDefaults
import unnamed.ga
import unnamed.sg7

@Suppress("FunctionNaming")
class ToggleStateFactory {

    companion object {
        fun createDefaultState(): sg7 =
            ga(PlaceholderDefaults.defaultStateAction)

        /**
         * Unlike createDefaultState, this does not go through ga.
         */
        fun createDelegatedState(): sg7 =
            DirectionsHolder.createDirections()
    }
}
