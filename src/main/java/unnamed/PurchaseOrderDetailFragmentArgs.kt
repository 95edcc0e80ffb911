/*
 * Holds the navigation arguments of the purchase-order detail screen and rebuilds them from a
 * Bundle. vendorId is mandatory and must be non-null, while hasPONumberRequired is optional.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class PurchaseOrderDetailFragmentArgs(
    val vendorId: String,
    val hasPONumberRequired: Boolean
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PurchaseOrderDetailFragmentArgs {
            // Point the bundle at this class's loader before any value is read from it.
            bundle.classLoader = PurchaseOrderDetailFragmentArgs::class.java.classLoader
            val __vendorId: String?
            __vendorId = if (bundle.containsKey("vendorId")) {
                bundle.getString("vendorId")
            } else {
                throw IllegalArgumentException("Required argument \"vendorId\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null is rejected too, so the constructor always gets
            // a non-null String.
            if (__vendorId == null) {
                throw IllegalArgumentException("Argument \"vendorId\" is marked as non-null but was passed a null value.")
            }
            // An absent key falls back to false, so a bundle with only vendorId still gives valid
            // arguments.
            val __hasPONumberRequired: Boolean = if (bundle.containsKey("hasPONumberRequired")) {
                bundle.getBoolean("hasPONumberRequired")
            } else {
                false
            }
            return PurchaseOrderDetailFragmentArgs(__vendorId, __hasPONumberRequired)
        }
    }
}
