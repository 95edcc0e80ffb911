/*
 * Draws the payment method section title with the given text inside a lazy list item, tagged for
 * UI tests.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Item block lambda for PaymentMethodItemList - Title section
 *
 * @param text Title text content
 */
internal class PaymentMethodItemListTitle(
    private val text: String
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // UI tests find this title by its fixed tag string, so renaming the tag breaks those
        // lookups.
        PaymentMethodTitle(
            modifier = Modifier.testTag("textPayWithPointsPaymentMethod"),
            sectionTitle = text
        )
    }
}
