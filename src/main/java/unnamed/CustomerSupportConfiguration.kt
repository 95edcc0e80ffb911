package unnamed

import com.dranero.android.crs.data.model.OrderConfig
import java.util.Locale

/**
 * locale is required; every other field may be absent.
 */
data class CustomerSupportConfiguration(
    val user: UserModel?,
    val address: Address?,
    val locale: Locale,
    val customerSupportFlags: CustomerSupportFlag?,
    val customerSupportConfigs: CustomerSupportConfigs?,
    val zendeskToken: String?,
    val order: OrderConfig?
)
