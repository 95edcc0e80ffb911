/*
 * Registers a private design-time preview that shows the payment method card column inside a
 * CartCheckoutCard.
 */
package com.dranero.android.checkout.customview.hexaDsm.paymentmethod

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.cartcheckout.commons.utilities.compose.CartCheckoutCard
import androidx.compose.ui.graphics.Color

@Preview
@Composable
private fun Preview() {
  // The modifier chain puts the white background first, then fillMaxWidth.
  CartCheckoutCard(Modifier.background(Color.White).fillMaxWidth(),
      ComposableSingletonsComposePaymentMethodPreviewKt.paymentMethodCardsColumn)
}
