/*
 * Exposes a public design-time preview that passes the purchase order cards to PreviewTools as its
 * content.
 */
package com.dranero.android.checkout.customview.hexaDsm.purchaseorder

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.checkout.customview.hexaDsm.composables.PreviewTools

@Preview
@Composable
fun Preview() {
  PreviewTools(content = ComposableSingletonsPurchaseOrderPreviewKt.purchaseOrderCards)
}
