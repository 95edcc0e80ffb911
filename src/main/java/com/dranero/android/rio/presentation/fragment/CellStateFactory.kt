package com.dranero.android.rio.presentation.fragment

import com.dranero.android.rio.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

@Suppress("FunctionNaming")
class CellStateFactory {

    companion object {
        /**
         * The two states differ only in which action id ActionOnlyNavDirections receives.
         */
        fun createFirstState(): NavDirections =
            ActionOnlyNavDirections(R.id.firstStateAction)

        fun createSecondState(): NavDirections =
            ActionOnlyNavDirections(R.id.secondStateAction)
    }
}
