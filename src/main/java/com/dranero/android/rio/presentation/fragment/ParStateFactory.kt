package com.dranero.android.rio.presentation.fragment

import com.dranero.android.rio.R
import unnamed.PlaceholderHolder
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

@Suppress("FunctionNaming")
class ParStateFactory {

    companion object {

        /**
         * Only this state comes from PlaceholderHolder. Loading and error are both plain action directions.
         */
        fun createInitialState(): NavDirections =
            PlaceholderHolder.createProvider()

        fun createLoadingState(): NavDirections =
            ActionOnlyNavDirections(R.id.loadingStateAction)

        fun createErrorState(): NavDirections =
            ActionOnlyNavDirections(R.id.errorStateAction)
    }
}
