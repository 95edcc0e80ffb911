package com.dranero.android.cartcheckout.commons.core

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The contexts the cart and checkout use cases and view models run their work on.
 */
open class CartCheckoutDispatcherProvider {
    open fun io(): CoroutineContext = Dispatchers.IO

    open fun dispatcher(): CoroutineContext = Dispatchers.Main
}
