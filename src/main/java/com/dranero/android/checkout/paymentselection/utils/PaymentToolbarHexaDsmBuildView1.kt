package com.dranero.android.checkout.paymentselection.utils

/**
 * No-op usable wherever a () -> Unit callback is expected.
 */
internal object PaymentToolbarHexaDsmBuildView1 : () -> Unit {
    override fun invoke() {
    }
}
