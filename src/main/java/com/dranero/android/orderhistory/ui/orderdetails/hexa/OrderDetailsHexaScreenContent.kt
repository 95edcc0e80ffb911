/*
 * Renders the order details screen inside the app theme, handing the fragment's ViewModel to the
 * route composable.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.dranero.android.orderhistory.ui.BeesTheme
import com.dranero.android.orderhistory.ui.orderdetails.hexa.compose.OrderDetailsRoute

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun OrderDetailsHexaScreenContent(fragment: OrderDetailsHexaFragment) {
    BeesTheme {
        // testTagsAsResourceId exposes Compose test tags as Android resource ids, so view-based UI
        // tooling can find these nodes. It requires the experimental opt-in above.
        OrderDetailsRoute(
            modifier = Modifier.semantics { testTagsAsResourceId = true },
            viewModel = fragment.viewModel,
        )
    }
}
