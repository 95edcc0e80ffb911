/*
 * Holds one stored composable lambda that draws the product details skeleton with resource-defined
 * padding, a test tag and the skeleton modifier.
 */
package com.dranero.android.beesproductspage.features.details.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource

import com.dranero.android.browsecommons.compose.extensions.skeletonModifier
import com.dranero.android.beesproductspage.R

object ComposableSingletons {

    /**
     * Padding comes first in the chain, so the test tag and skeleton modifier apply to the area
     * inside the padding.
     */
    val `lambda-1`: @Composable () -> Unit = {
        ProductDetailsSkeletonComponent(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.pdp_skeleton_padding))
                .testTag("pdp_skeleton_loading")
                .skeletonModifier()
        )
    }
}
