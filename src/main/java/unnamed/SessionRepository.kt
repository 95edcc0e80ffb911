package unnamed

import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.browsecommons.usecases.AccountUseCase

/** The signed-in session as the web-exclusives page reads it: the store the user shops in. */
class SessionRepository(private val userRepository: UserRepository) {

    suspend fun getStoreId(): String? = AccountUseCase(userRepository).getStoreId()
}
