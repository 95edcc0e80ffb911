/*
 * Bound callable reference exposing CheckoutContentViewModel's savePickupInfo as a one-argument
 * function that takes a non-null PickupInfo.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.PickupInfo
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SavePickupInfoReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        CheckoutContentViewModel::class.java,
        "savePickupInfo",
        "savePickupInfo(Lcom/dranero/android/checkout/entity/PickupInfo;)V",
        0,
    ),
    Function1<PickupInfo, Unit> {
    /**
     * The receiver is cast on each call, so a receiver that isn't the view model throws
     * ClassCastException here.
     */
    override fun invoke(p1: PickupInfo) {
        (this.receiver as CheckoutContentViewModel).savePickupInfo(p1)
    }
}
