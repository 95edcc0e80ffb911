package unnamed

import com.dranero.android.beesdatasource.datasource.checkout.model.CheckoutAccount
import com.dranero.android.checkout.entity.subClient.SubClientItem

/**
 * The sub-clients of an account (none known: null) and the account checkout orders for.
 */
interface SubClientUseCase {
    suspend fun getSubClient(accountId: String): CheckoutResult<List<SubClientItem>?>

    suspend operator fun invoke(): CheckoutResult<CheckoutAccount>
}
