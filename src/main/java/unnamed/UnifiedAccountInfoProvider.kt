package unnamed

import com.dranero.android.beesdatasource.datasource.user.model.UnifiedAccountInfo
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository

class UnifiedAccountInfoProvider(private val userRepository: UserRepository) :
    AccountInfoSource {
    /**
     * Returns the repository flow directly, with no caching, mapping or error handling.
     */
    override fun invoke(): Flow<UnifiedAccountInfo> {
        return userRepository.getUnifiedAccountInfo()
    }
}
