/*
 * Retry hook. Only onRetry must be implemented, and product-exchange retry defaults to doing
 * nothing.
 */
package unnamed

interface RetryCallback {
    fun onRetry()
    fun onProductExchangeRetry() {}
}
