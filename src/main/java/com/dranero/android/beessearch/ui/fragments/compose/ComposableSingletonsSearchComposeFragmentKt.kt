/*
 * Holds two composable lambdas: one shows MessageInitSearch, and one is a lazy list item lambda
 * that draws a ProductItemShimmer.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dranero.android.shopexcommons.shared_components.compose.MessageInitSearch

object `ComposableSingletons$SearchComposeFragmentKt` {

    @JvmField
    var lambda1: @Composable () -> Unit = {
        MessageInitSearch()
    }

    /**
     * The Int argument is ignored, so every item drawn looks the same.
     */
    @JvmField
    var lambda2: @Composable LazyItemScope.(Int) -> Unit = {
        ProductItemShimmer()
    }

    fun getLambda1(): @Composable () -> Unit = lambda1

    fun getLambda2(): @Composable LazyItemScope.(Int) -> Unit = lambda2
}
