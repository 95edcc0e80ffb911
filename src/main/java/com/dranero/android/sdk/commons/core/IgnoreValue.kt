/*
 * Singleton value handler that discards any value, null included.
 */
package com.dranero.android.sdk.commons.core

internal object IgnoreValue : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        //Ignore this value :)
    }
}
