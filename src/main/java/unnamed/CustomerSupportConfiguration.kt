/*
 * Bundles the inputs customer support needs; only locale is non-null, and every other field may be
 * absent.
 */
package unnamed

import com.dranero.android.crs.data.model.OrderConfig
import java.util.Locale

data class CustomerSupportConfiguration(
    val user: UserModel?,
    val address: AddressModel?,
    val locale: Locale,
    val customerSupportFlags: CustomerSupportState?,
    val customerSupportConfigs: CustomerSupportConfigs?,
    val zendeskToken: String?,
    val order: OrderConfig?
)
