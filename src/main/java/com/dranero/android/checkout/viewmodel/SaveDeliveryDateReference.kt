/*
 * Bound callable reference exposing CheckoutContentViewModel's saveDeliveryDate as a one-argument
 * function that takes a Long.
 */
package com.dranero.android.checkout.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SaveDeliveryDateReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        CheckoutContentViewModel::class.java,
        "saveDeliveryDate",
        "saveDeliveryDate(J)V",
        0,
    ),
    Function1<Long, Unit> {
    /**
     * The receiver is cast on every call, so a receiver of another type throws here.
     */
    override fun invoke(p1: Long) {
        (this.receiver as CheckoutContentViewModel).saveDeliveryDate(p1)
    }
}
