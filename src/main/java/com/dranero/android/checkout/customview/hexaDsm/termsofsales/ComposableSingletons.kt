package com.dranero.android.checkout.customview.hexaDsm.termsofsales

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxOption

/**
 * Holds the preview composable as a property, so every read returns the same lambda.
 */
object ComposableSingletons {

    // Unchecked terms-of-sales checkbox with empty texts and a no-op callback.
    val previewContent: @Composable () -> Unit = {
        CheckoutTermsOfSalesCompose(LocalContext.current)
            .TermsOfSalesCheckBox(false, DSMCheckBoxOption("", ""), {})
    }
}
