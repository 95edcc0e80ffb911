package unnamed

import com.dranero.android.beesdatasource.datasource.checkout.model.CheckoutAccount
import com.dranero.android.checkout.entity.subClient.SubClientItem

/**
 * The account checkout orders for and the sub-clients it may order for.
 */
interface SubClientProviderApi {
    suspend fun getCheckoutAccount(): CheckoutAccount

    suspend fun getSubClients(accountId: String): List<SubClientItem>?
}
