/*
 * Function object that passes each throwable unchanged to the wrapped onError callback.
 */
package com.dranero.android.sdk.commons.core

internal class ErrorForwarder(private val onError: (Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        onError(throwable)
    }
}
