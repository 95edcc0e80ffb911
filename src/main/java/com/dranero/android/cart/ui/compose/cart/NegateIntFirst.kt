/*
 * Function object that negates its Int argument, for example 5 gives -5.
 */
package com.dranero.android.cart.ui.compose.cart

internal object NegateIntFirst : Function1<Int, Int> {
    override fun invoke(value: Int) = value.unaryMinus()
}
