/*
 * Function object that passes each value, even null, to the wrapped onSuccess callback.
 */
package com.dranero.android.sdk.commons.core

internal class SuccessForwarder(private val onSuccess: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        onSuccess(value)
    }
}
