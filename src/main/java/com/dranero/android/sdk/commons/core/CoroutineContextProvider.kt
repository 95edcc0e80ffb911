/*
 * Hands out the main and IO coroutine dispatchers, each looked up only on first request and then
 * reused.
 */
package com.dranero.android.sdk.commons.core

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

/**
 * Provides the Dispatchers for Coroutines
 */
open class CoroutineContextProvider {

    /**
     * Lazy means Dispatchers.Main is not touched until getMainContext is first called.
     */
    private val mainContext: Lazy<CoroutineContext> = lazy { Dispatchers.Main }
    private val ioContext: Lazy<CoroutineContext> = lazy { Dispatchers.IO }

    fun getMainContext(): CoroutineContext {
        return mainContext.value
    }

    fun getIoContext(): CoroutineContext {
        return ioContext.value
    }
}
