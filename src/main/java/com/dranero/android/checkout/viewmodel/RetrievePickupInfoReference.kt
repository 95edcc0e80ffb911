/*
 * Bound callable reference exposing CheckoutContentViewModel's retrievePickupInfo as a no-argument
 * function whose result may be null.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.PickupInfo
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RetrievePickupInfoReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        CheckoutContentViewModel::class.java,
        "retrievePickupInfo",
        "retrievePickupInfo()Lcom/dranero/android/checkout/entity/PickupInfo;",
        0,
    ),
    Function0<PickupInfo?> {
    /**
     * The receiver is cast on every call, so a receiver of another type throws ClassCastException
     * here, not at construction.
     */
    override fun invoke(): PickupInfo? = (this.receiver as CheckoutContentViewModel).retrievePickupInfo()
}
