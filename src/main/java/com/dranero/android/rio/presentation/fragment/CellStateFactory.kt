package com.dranero.android.rio.presentation.fragment

import unnamed.PlaceholderDefaults
import unnamed.ga
import androidx.navigation.NavDirections

@Suppress("FunctionNaming")
class CellStateFactory {

    companion object {
        /**
         * The two states differ only in which PlaceholderDefaults action ga receives.
         */
        fun createFirstState(): NavDirections =
            ga(PlaceholderDefaults.firstStateAction)

        fun createSecondState(): NavDirections =
            ga(PlaceholderDefaults.secondStateAction)
    }
}
