/*
 * Navigation directions for the invoice web view, delegating the global my-account action to the
 * shared my-account directions.
 */
package com.dranero.android.fintech.invoice.legacy.invoice.ui.webview

import androidx.navigation.NavDirections
import com.dranero.account.orchestrator.MyAccountNavigationDirections

class InvoiceWebViewFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalMyAccountFragment(myAccountDeepLinkDirection: String,
        deepLinkDirection: String? = "null"): NavDirections =
        MyAccountNavigationDirections.actionGlobalMyAccountFragment(myAccountDeepLinkDirection,
        deepLinkDirection)
    }
}
