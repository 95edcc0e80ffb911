/*
 * A function object that does nothing when invoked, for slots typed () -> Unit.
 */
package com.dranero.android.checkout.paymentselection.utils

internal object PaymentToolbarHexaDsmNoOp : () -> Unit {
    override fun invoke() {
    }
}
