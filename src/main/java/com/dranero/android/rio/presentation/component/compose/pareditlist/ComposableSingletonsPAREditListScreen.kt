/*
 * Holds two reusable lazy-list item lambdas that add vertical gaps sized from dimension resources.
 */
package com.dranero.android.rio.presentation.component.compose.pareditlist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.rio.R


// Spacer items shared by the PAR edit list screen.
object ComposableSingletonsPAREditListScreen {

    /**
     * Fixed gap: the spacer's height equals the spacerSize dimension.
     */
    val sizedSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacerSize)))
    }

    /**
     * Padding-based gap: the spacer has no content size, so its height comes from padding on top
     * and bottom and is twice spacerPadding.
     */
    val paddedSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(vertical = dimensionResource(R.dimen.spacerPadding)))
    }
}
