/*
 * Builds the payment method card previews, each drawn by a new CheckoutPaymentMethodCompose bound
 * to the current context. paymentMethodCardsColumn places paymentMethodCards in a Column under
 * AppThemePreview, so the preview function only needs to reference the column lambda.
 */
package com.dranero.android.checkout.customview.hexaDsm.paymentmethod

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.dranero.android.cartcheckout.commons.core.compose.AppThemePreview
import com.dranero.android.checkout.customview.hexaDsm.composables.PreviewSeparator
import com.dranero.android.checkout.entity.viewObjects.composables.PaymentMethodCardVO
import com.dranero.android.checkout.utils.Constants

object ComposableSingletonsComposePaymentMethodPreviewKt {
  /**
   * There are six cases, split by PreviewSeparator: the bank slip method with the second argument
   * false and then true, an empty list, a copy with a non-empty image URL, a copy retyped to
   * PAY_WITH_POINTS with an empty image URL and a formatted value and points label, and a null
   * card.
   */
  val paymentMethodCards: @Composable () -> Unit = {
    CheckoutPaymentMethodCompose(LocalContext.current)
        .render(PaymentMethodCardVO(
        listOf(Constants.bankSlipMethod), false))
    PreviewSeparator()
    CheckoutPaymentMethodCompose(LocalContext.current)
        .render(PaymentMethodCardVO(
        listOf(Constants.bankSlipMethod), true))
    PreviewSeparator()
    CheckoutPaymentMethodCompose(LocalContext.current)
        .render(PaymentMethodCardVO(
        emptyList(), false))
    PreviewSeparator()
    CheckoutPaymentMethodCompose(LocalContext.current)
        .render(PaymentMethodCardVO(
        listOf(Constants.bankSlipMethod.copy(imageUrl = "http://www.google.com")), false))
    PreviewSeparator()
    CheckoutPaymentMethodCompose(LocalContext.current)
        .render(PaymentMethodCardVO(
        listOf(Constants.bankSlipMethod.copy(type = "PAY_WITH_POINTS", name = "Pay With Points",
        imageUrl = "", formattedValue = "\$1.000,00", pointsLabel = "(3.000 points)")), false))
    PreviewSeparator()
    CheckoutPaymentMethodCompose(LocalContext.current)
        .render(null)
  }

  val paymentMethodCardsColumn: @Composable () -> Unit = {
    Column {
      // The card lambda is passed to AppThemePreview without being invoked.
      AppThemePreview(
          ComposableSingletonsComposePaymentMethodPreviewKt.paymentMethodCards)
    }
  }
}
