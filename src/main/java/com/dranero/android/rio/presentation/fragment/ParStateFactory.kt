package com.dranero.android.rio.presentation.fragment

import unnamed.PlaceholderDefaults
import unnamed.PlaceholderHolder
import unnamed.ga
import androidx.navigation.NavDirections

@Suppress("FunctionNaming")
class ParStateFactory {

    companion object {

        /**
         * Only this state comes from PlaceholderHolder. Loading and error both go through ga.
         */
        fun createInitialState(): NavDirections =
            PlaceholderHolder.createProvider()

        fun createLoadingState(): NavDirections =
            ga(PlaceholderDefaults.loadingStateAction)

        fun createErrorState(): NavDirections =
            ga(PlaceholderDefaults.errorStateAction)
    }
}
