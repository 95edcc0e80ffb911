/*
 * Provides one ProductsEditItem rendered with fixed data and no-op callbacks.
 */
package com.dranero.android.orderhistory.ui.edit.products.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranero.android.orderhistory.ui.edit.products.ProductsEditUiModel

// Composable content shared by ProductsEditItem.kt
object `ComposableSingletons$ProductsEditItemKt` {

    /**
     * The name repeats text into one long string and the fourth value is 9999, so the item shows
     * much longer content than the list sample.
     */
    internal val lambda_1: @Composable () -> Unit = {
        ProductsEditItem(
            Modifier,
            ProductsEditUiModel(
                "Bud Light 24ud Light 24ud Light 24ud Light 24",
                "2x24 Qty",
                "R$ 20,00",
                "9999",
                "",
                ""
            ),
            {},
            true,
            { _, _ -> }
        )
    }
}
