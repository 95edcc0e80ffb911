/*
 * A shared semantics block for the payment method list that turns on testTagsAsResourceId, so test
 * tags in that subtree appear as resource ids to UI automation.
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
internal object PaymentMethodListSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The opt-in is needed because testTagsAsResourceId is an experimental Compose UI API.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
