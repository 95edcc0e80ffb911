/*
 * Turns a CartNavigator's goToCart into a zero-argument function bound to that navigator.
 */
package com.dranero.android.fintech.invoice.presentation.common.fragment

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.CartNavigator

internal class ReorderMessageGoToCart(cartNavigator: CartNavigator) :
    FunctionReferenceImpl(0, cartNavigator, CartNavigator::class.java, "goToCart", "goToCart()V", 0),
    Function0<Unit> {
    /**
     * The receiver is the navigator given to the constructor, cast back to call goToCart.
     */
    override fun invoke() {
        (this.receiver as CartNavigator).goToCart()
    }
}
