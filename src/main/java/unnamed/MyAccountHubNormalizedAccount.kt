/*
 * Flattened account record in which every field has a default, so it can be built from any subset
 * of values; only vendor and segmentId are nullable.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.account.model.Vendor

data class MyAccountHubNormalizedAccount(
    val accountId: String = "",
    val vendor: Vendor? = null,
    val isInHousePoc: Boolean = false,
    val vendorId: String = "",
    val deliveryCenterId: String = "",
    val customerAccountId: String = "",
    val segmentId: String? = null,
    val vendorIdFromCurrentStore: String = "",
    val currentStoreId: String = "",
    val displayName: String = "",
    val currentAccountId: String = ""
)
