/*
 * Supplies three composable contents: an alert description text, a disclaimer row for a lazy list,
 * and an EditItemsList filled with fixed sample products. The texts read their string resources
 * and theme typography at composition time.
 */
package com.dranero.android.orderhistory.ui.edit.products.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.ui.BeesTheme
import com.dranero.android.orderhistory.ui.edit.products.ProductsEditUiModel
import com.dranero.android.orderhistory.ui.edit.products.models.ButtonsState

// Composable content shared by EditItemsList.kt
object `ComposableSingletons$EditItemsListKt` {

    /**
     * Adds a fixed 12.dp padding around the alert description and uses the bodyMedium style.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.order_edit_add_items_alert_description),
            modifier = Modifier.padding(12.dp),
            style = BeesTheme.typography.bodyMedium
        )
    }

    /**
     * The LazyItemScope receiver means this can only be invoked as a lazy list item. Padding comes
     * from the bz_space_4 dimension and is applied before the test tag.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.order_history_edit_disclaimer),
            modifier = Modifier
                .padding(dimensionResource(R.dimen.bz_space_4))
                .testTag("orderInformationEditTextIdentifier"),
            style = BeesTheme.typography.bodySmall
        )
    }

    /**
     * Renders two identical sample products with empty trailing strings and no-op callbacks. Only
     * the secondary button text is set in ButtonsState.
     */
    internal val lambda_3: @Composable () -> Unit = {
        EditItemsList(
            Modifier,
            listOf(
                ProductsEditUiModel("Bud Light 24", "2x24 Qty", "R$ 20,00", "10", "", ""),
                ProductsEditUiModel("Bud Light 24", "2x24 Qty", "R$ 20,00", "10", "", "")
            ),
            {},
            ButtonsState(secondaryButtonText = R.string.order_edit_add_items_button),
            { _, _ -> },
            true
        )
    }
}
