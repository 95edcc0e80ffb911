/*
 * Supplies two navigation directions on demand: a plain action for the default toggle state, and
 * one taken from DirectionsHolder for the delegated state.
 */
package com.dranero.android.rio.presentation.fragment

import unnamed.DirectionsHolder
import com.dranero.android.rio.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

@Suppress("FunctionNaming")
class ToggleStateFactory {

    companion object {
        /**
         * Builds a new ActionOnlyNavDirections on each call.
         */
        fun createDefaultState(): NavDirections =
            ActionOnlyNavDirections(R.id.defaultStateAction)

        /**
         * Unlike createDefaultState, this is not a plain action direction.
         */
        fun createDelegatedState(): NavDirections =
            DirectionsHolder.createDirections()
    }
}
