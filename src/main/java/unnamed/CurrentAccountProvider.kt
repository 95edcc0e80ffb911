/*
 * Supplies the current account as a Flow, returning UserRepository.getCurrentAccount unchanged;
 * the flow may emit null.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow

class CurrentAccountProvider(private val userRepository: UserRepository) : AccountSource {
    override operator fun invoke(): Flow<Account?> {
        return userRepository.getCurrentAccount()
    }
}
