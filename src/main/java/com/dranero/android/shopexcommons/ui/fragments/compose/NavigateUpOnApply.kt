/*
 * Callback that pops one destination from the NavController found from the given view;
 * findNavController throws IllegalStateException if none is set.
 */
package com.dranero.android.shopexcommons.ui.fragments.compose

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import kotlin.jvm.internal.Lambda

internal class NavigateUpOnApply(private val view: ComposeView) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        view.findNavController().navigateUp()
    }
}
