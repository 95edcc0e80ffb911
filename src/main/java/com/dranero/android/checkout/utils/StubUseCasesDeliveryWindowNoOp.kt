/*
 * A (Long) -> Unit function object that ignores the date it is given and does nothing.
 */
package com.dranero.android.checkout.utils

internal object StubUseCasesDeliveryWindowNoOp : (Long) -> Unit {
    override fun invoke(currentDate: Long) {
    }
}
