package unnamed

import com.dranero.android.beesdatasource.datasource.general.repository.GeneralRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository

/**
 * The repositories of the user and of the general configuration, as the search hands them on.
 */
interface RepositoryProvider {
    val userRepository: UserRepository
    val generalRepository: GeneralRepository
}

class RepositoryProviderImpl(
    override val userRepository: UserRepository,
    override val generalRepository: GeneralRepository
) : RepositoryProvider
