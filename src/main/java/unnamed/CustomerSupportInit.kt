package unnamed

import android.content.Context

/**
 * Starts the support feature before its home is shown: the context it keeps. The support session
 * (user, address, settings) is what the host's support adapter puts in CheckoutCache.
 */
suspend fun initCustomerSupport(context: Context) {
    AppContextHolder.init(context)
}
