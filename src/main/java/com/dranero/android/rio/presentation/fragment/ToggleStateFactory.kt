package com.dranero.android.rio.presentation.fragment

import unnamed.DirectionsHolder
import unnamed.PlaceholderDefaults
import unnamed.ga
import androidx.navigation.NavDirections

@Suppress("FunctionNaming")
class ToggleStateFactory {

    companion object {
        fun createDefaultState(): NavDirections =
            ga(PlaceholderDefaults.defaultStateAction)

        /**
         * Unlike createDefaultState, this does not go through ga.
         */
        fun createDelegatedState(): NavDirections =
            DirectionsHolder.createDirections()
    }
}
