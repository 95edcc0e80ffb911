/*
 * Navigates up one destination with the nav controller that is found from the compose view at call
 * time.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.ui.platform.ComposeView
import kotlin.jvm.internal.Lambda
import androidx.navigation.Navigation

internal class SearchComposeNavigateUp(private val view: ComposeView) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        Navigation.findNavController(view).navigateUp()
    }
}
