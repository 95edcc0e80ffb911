/*
 * Negates an Int; Int.MIN_VALUE overflows and comes back unchanged.
 */
package com.dranero.android.cart.ui.compose.cart

internal object NegateIntSecond : Function1<Int, Int> {
    override fun invoke(value: Int) = value.unaryMinus()
}
