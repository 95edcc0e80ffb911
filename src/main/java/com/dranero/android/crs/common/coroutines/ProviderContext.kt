package com.dranero.android.crs.common.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Lazily provides the coroutine contexts for main-thread and IO work.
 */
open class ProviderContext {
    /**
     * Lazy, so Dispatchers.Main is not touched until the first read; open so a subclass can supply
     * other contexts.
     */
    open val main: CoroutineContext by lazy { Dispatchers.Main }
    open val io: CoroutineContext by lazy { Dispatchers.IO }
}
