/*
 * Fetches an account's pickup date information from a vendor, wrapped in a CheckoutResult.
 */
package unnamed

import com.dranero.android.checkout.entity.PickupDateInfo

interface PickupDateDataProvider {
    suspend fun fetch(accountId: String, vendorId: String): CheckoutResult<PickupDateInfo>
}
