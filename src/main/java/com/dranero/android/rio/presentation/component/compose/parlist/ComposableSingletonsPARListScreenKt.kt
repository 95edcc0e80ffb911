/*
 * Holds two fixed composable lambdas that run in a lazy list item scope and each draw one vertical
 * Spacer. They differ only in the dimension resource that sets the height.
 */
package com.dranero.android.rio.presentation.component.compose.parlist

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.rio.R

// Spacer items shared by the PAR list screen
object ComposableSingletonsPARListScreenKt {
    /**
     * Takes its height from R.dimen.spacerHeight, which is the same gap PARListHeader puts above
     * its alert.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacerHeight)))
    }

    /**
     * Takes its height from R.dimen.listSpacerHeight instead.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(dimensionResource(R.dimen.listSpacerHeight)))
    }
}
