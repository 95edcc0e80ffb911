/*
 * Wraps the design-system PayWithPoints component, adding a fixed test tag and passing the UI
 * state through unchanged.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints.PayWithPoints
import com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints.PayWithPointsUiState

@Composable
fun PayWithPointsPaymentMethodComponent(
    modifier: Modifier = Modifier,
    payWithPointsUiState: PayWithPointsUiState
) {
    // The tag is chained after the caller's modifier, so tests find the component by this tag
    // whatever modifier is passed.
    PayWithPoints(modifier.testTag("payWithPointsComponent"), payWithPointsUiState)
}
