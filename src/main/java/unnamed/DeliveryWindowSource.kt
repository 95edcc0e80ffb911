/*
 * Fetches the delivery windows for a vendor; the total excluding charges is optional.
 */
package unnamed

import com.dranero.android.checkout.entity.DeliveryWindow

interface DeliveryWindowSource {
    suspend fun fetchDeliveryWindows(vendorId: String, totalExclCharges: Double? = null): List<DeliveryWindow>
}
