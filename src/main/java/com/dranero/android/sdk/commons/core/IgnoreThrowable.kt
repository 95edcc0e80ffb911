/*
 * Singleton throwable handler that discards whatever throwable it is given.
 */
package com.dranero.android.sdk.commons.core

internal object IgnoreThrowable : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        //Ignore this throwable :)
    }
}
