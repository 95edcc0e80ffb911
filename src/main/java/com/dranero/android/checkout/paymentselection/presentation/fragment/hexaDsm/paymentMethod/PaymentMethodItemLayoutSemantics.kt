/*
 * A single shared semantics block that turns on testTagsAsResourceId, so test tags on the node it
 * is applied to and its descendants show up as resource ids for UI automation.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Lambda with stable layout semantics configuration
 *
 * @singleton
 */
internal object PaymentMethodItemLayoutSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
