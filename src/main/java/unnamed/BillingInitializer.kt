package unnamed

import android.content.Context

/**
 * Queries in-app purchases through the billing client when it is available and connected.
 */
object BillingInitializer {

    @JvmStatic
    fun initializeBilling(context: Context) {
        // Skip when the billing library is not on the classpath.
        if (ReflectionUtils.findClass("com.android.billingclient.api.Purchase") == null) return

        val billingManager = BillingClientWrapper.getInstance(context) ?: return

        // Does nothing while disconnected, and nothing here tries again later.
        if (BillingClientWrapper.isConnected.get()) {
            // Purchase history is queried only when the logger asks for it.
            if (PurchaseLoggerManager.shouldQueryPurchaseHistory()) {
                billingManager.queryPurchaseHistory("inapp") { onPurchaseSuccess() }
            } else {
                billingManager.queryPurchases("inapp") { onPurchaseError() }
            }
        }
    }

    private fun onPurchaseSuccess() {
        flushPendingPurchases()
    }

    private fun onPurchaseError() {
        flushPendingPurchases()
    }

    private fun flushPendingPurchases() {
        PurchaseLoggerManager.logPurchases(
            BillingClientWrapper.purchaseDetails,
            BillingClientWrapper.productDetails
        )
        // Cleared after logging so the same purchases are not logged twice.
        BillingClientWrapper.purchaseDetails.clear()
    }
}
