/*
 * A fragment without a layout that only obtains PaymentOrderCallbacks by lazy injection.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import unnamed.PaymentOrderCallbacks

class PaymentWebViewErrorFragment : Fragment() {
    private val paymentOrderCallbacks: PaymentOrderCallbacks by inject()
}
