package com.dranero.android.rio.presentation.fragment

import unnamed.PlaceholderDefaults
import unnamed.ga
import unnamed.sg7

@Suppress("FunctionNaming")
class CellStateFactory {

    companion object {
        /**
         * The two states differ only in which PlaceholderDefaults action ga receives.
         */
        fun createFirstState(): sg7 =
            ga(PlaceholderDefaults.firstStateAction)

        fun createSecondState(): sg7 =
            ga(PlaceholderDefaults.secondStateAction)
    }
}
