/*
 * Holds one spacer composable for lazy-list items, sized by a dimension resource and tagged for
 * tests.
 */
package com.dranero.android.shopexcommons.ui.fragments.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import unnamed.R

/**
 * Keeping the lambda in an object lets every caller share one instance instead of allocating a new
 * lambda at each composition.
 */
internal object ComposableSingletonsFilterOptionsKt {
    // Spacer item of the filter list
    var filterListSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(dimensionResource(R.dimen.filter_list_spacer_size)).testTag("Filter List Spacer"))
    }
}
