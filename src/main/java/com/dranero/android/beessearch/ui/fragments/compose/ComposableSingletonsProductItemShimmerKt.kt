/*
 * Holds one composable lambda that stacks three ProductItemShimmer rows in a full-width Column,
 * stored in a mutable field with a getter returning its current value.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object `ComposableSingletons$ProductItemShimmerKt` {

    @JvmField
    var lambda1: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            ProductItemShimmer()
            ProductItemShimmer()
            ProductItemShimmer()
        }
    }

    fun getLambda1(): @Composable () -> Unit = lambda1
}
