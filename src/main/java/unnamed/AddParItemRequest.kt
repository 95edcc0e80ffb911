package unnamed

import com.dranero.android.rio.data.enums.PARItemEnum

/**
 * Adds one product to the PAR list of an account's store.
 */
data class AddParItemRequest(
    val accountId: String,
    val platformId: String,
    val storeId: String,
    val type: PARItemEnum
)
