package com.dranero.android.rio.presentation.fragment

import unnamed.PlaceholderDefaults
import unnamed.PlaceholderHolder
import unnamed.ga
import unnamed.sg7

@Suppress("FunctionNaming")
class ParStateFactory {

    companion object {

        /**
         * Only this state comes from PlaceholderHolder. Loading and error both go through ga.
         */
        fun createInitialState(): sg7 =
            PlaceholderHolder.createProvider()

        fun createLoadingState(): sg7 =
            ga(PlaceholderDefaults.loadingStateAction)

        fun createErrorState(): sg7 =
            ga(PlaceholderDefaults.errorStateAction)
    }
}
