/*
 * Defines a single composable lambda that stacks six PurchaseOrderCompose renders, split by
 * PreviewSeparator, each from a new instance bound to the current context. The cases vary the
 * string and the long passed to render, whether the account factory sets isPurchaseOrderRequired,
 * the enabled and mandatory feature flags, and showError.
 */
package com.dranero.android.checkout.customview.hexaDsm.purchaseorder

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.dranero.android.checkout.customview.hexaDsm.composables.PreviewSeparator
import unnamed.AccountCommonsFactory
import unnamed.FeatureFlagsFactory

object ComposableSingletonsPurchaseOrderPreviewKt {
  /**
   * The fourth case keeps the third case's flags but passes an empty string and sets showError.
   * The sixth case repeats the fifth with showError set, so each error state appears next to a
   * case without it.
   */
  val purchaseOrderCards: @Composable () -> Unit = {
    PurchaseOrderCompose(LocalContext.current)
        .render("", -1L,
        AccountCommonsFactory.create(), FeatureFlagsFactory.create(isPurchaseOrderEnabled = true,
        isPurchaseOrderMandatory = true))
    PreviewSeparator()
    PurchaseOrderCompose(LocalContext.current)
        .render("", -1L,
        AccountCommonsFactory.create(isPurchaseOrderRequired = true), FeatureFlagsFactory.create())
    PreviewSeparator()
    PurchaseOrderCompose(LocalContext.current)
        .render("123",
        453546L, AccountCommonsFactory.create(), FeatureFlagsFactory.create(isPurchaseOrderEnabled = true,
        isPurchaseOrderMandatory = false))
    PreviewSeparator()
    PurchaseOrderCompose(LocalContext.current)
        .render("",
        453546L, AccountCommonsFactory.create(), FeatureFlagsFactory.create(isPurchaseOrderEnabled = true,
        isPurchaseOrderMandatory = false), showError = true)
    PreviewSeparator()
    PurchaseOrderCompose(LocalContext.current)
        .render("123",
        453546L, AccountCommonsFactory.create(isPurchaseOrderRequired = true),
        FeatureFlagsFactory.create(isPurchaseOrderEnabled = true, isPurchaseOrderMandatory = true))
    PreviewSeparator()
    PurchaseOrderCompose(LocalContext.current)
        .render("123",
        453546L, AccountCommonsFactory.create(isPurchaseOrderRequired = true),
        FeatureFlagsFactory.create(isPurchaseOrderEnabled = true, isPurchaseOrderMandatory = true),
        showError = true)
  }
}
