package unnamed

import com.dranero.android.beesdatasource.datasource.account.model.Account
import kotlinx.coroutines.flow.Flow

/** The current account as a flow (what `CurrentAccountProvider` gives). */
interface AccountSource {
    operator fun invoke(): Flow<Account?>
}
