/*
 * A shared no-argument function that always returns false.
 */
package com.dranero.android.tapwiser.ui


object FalseProvider : Function0<Boolean> {
    override fun invoke(): Boolean = false
}
