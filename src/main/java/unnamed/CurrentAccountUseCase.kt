package unnamed

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow

/** The signed-in user's current (single-contract) account, again on each change; null while none is chosen. */
class CurrentAccountUseCase(private val userRepository: UserRepository) {
    operator fun invoke(): Flow<Account?> = userRepository.getCurrentAccount()
}
