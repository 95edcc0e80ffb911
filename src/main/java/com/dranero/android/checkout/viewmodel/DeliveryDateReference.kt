/*
 * Bound callable reference that lets CheckoutContentViewModel's getDeliveryDate be passed around
 * as a no-argument function returning Long.
 */
package com.dranero.android.checkout.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DeliveryDateReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        CheckoutContentViewModel::class.java,
        "getDeliveryDate",
        "getDeliveryDate()J",
        0,
    ),
    Function0<Long> {
    override fun invoke(): Long = (this.receiver as CheckoutContentViewModel).getDeliveryDate()
}
