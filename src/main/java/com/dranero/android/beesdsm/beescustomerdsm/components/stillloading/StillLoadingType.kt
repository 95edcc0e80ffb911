/*
 * A sealed set of loading variants: one data-free singleton, or one carrying caller-supplied
 * composable content.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.stillloading

import androidx.compose.runtime.Composable

sealed class StillLoadingType {
    object Bees : StillLoadingType()
    class Skeleton(val composable: @Composable () -> Unit) : StillLoadingType()
}
