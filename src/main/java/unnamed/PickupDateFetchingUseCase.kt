package unnamed

import com.dranero.android.checkout.entity.PickupDateInfo

/**
 * The pickup place and days a vendor offers an account.
 */
interface PickupDateFetchingUseCase {
    suspend fun fetchPickupDates(accountId: String, vendorId: String): CheckoutResult<PickupDateInfo>
}
