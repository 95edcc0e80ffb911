/*
 * Supplies two fixed composable item bodies for a lazy list: a product skeleton placeholder and a
 * bottom spacer whose height comes from the design system's spacing dimension.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.listscreen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.browsecommons.compose.ProductListSkeletonComponent
import com.dranero.android.beesdsm.R

/**
 * Each lambda is created once in this object, so every reference to it reuses the same instance.
 */
internal object `ComposableSingletons$ShoppingListScreenContentKt` {
    // Loading placeholder item
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        ProductListSkeletonComponent(Modifier, true)
    }

    // Bottom spacer item
    val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(bottom = dimensionResource(R.dimen.bz_space_8)))
    }
}
